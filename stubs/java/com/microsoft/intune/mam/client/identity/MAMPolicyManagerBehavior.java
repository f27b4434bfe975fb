// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.client.identity;

import com.microsoft.intune.mam.client.app.MAMComponents;
import com.microsoft.intune.mam.policy.AppPolicy;
import com.microsoft.intune.mam.policy.MAMEnrollmentManager;

public final class MAMPolicyManagerBehavior {
    public AppPolicy getAppPolicy() {
        return new AppPolicy(getCurrentThreadIdentity());
    }

    /** The enrolled account's user name, or null before enrollment. */
    public String getCurrentThreadIdentity() {
        return MAMComponents.get(MAMEnrollmentManager.class).getEnrolledAccount();
    }
}
