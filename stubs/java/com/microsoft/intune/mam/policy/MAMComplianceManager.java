// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.policy;

import com.microsoft.intune.mam.client.app.MAMComponents;

public final class MAMComplianceManager {
    /** Nothing is ever out of compliance here: remediation is enrolling the account. */
    public void remediateCompliance(String upn, String aadId, String tenantId, String authority, boolean showUX) {
        // showUX is ignored and the work runs on the calling thread before this returns, while the
        // SDK remediates asynchronously and may show its own UI.
        MAMComponents.get(MAMEnrollmentManager.class).registerAccountForMAM(upn, aadId, tenantId, authority);
    }
}
