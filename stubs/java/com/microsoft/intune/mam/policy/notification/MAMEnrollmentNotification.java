// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.policy.notification;

import com.microsoft.intune.mam.policy.MAMEnrollmentManager;

/**
 * Carries only the result and no account, unlike the SDK's enrollment notification, which also
 * names the user it concerns.
 */
public final class MAMEnrollmentNotification implements MAMNotification {
    private final MAMEnrollmentManager.Result enrollmentResult;

    public MAMEnrollmentNotification(MAMEnrollmentManager.Result enrollmentResult) {
        this.enrollmentResult = enrollmentResult;
    }

    @Override
    public MAMNotificationType getType() {
        return MAMNotificationType.MAM_ENROLLMENT_RESULT;
    }

    public MAMEnrollmentManager.Result getEnrollmentResult() {
        return enrollmentResult;
    }
}
