// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.policy;

import com.microsoft.intune.mam.client.app.MAMComponents;
import com.microsoft.intune.mam.client.notification.MAMNotificationReceiverRegistry;
import com.microsoft.intune.mam.policy.notification.MAMEnrollmentNotification;

public final class MAMEnrollmentManager {
    /** The resource whose token the app's callback is asked for. */
    private static final String SERVICE_RESOURCE = "https://mam.standin.local";

    public enum Result { ENROLLMENT_SUCCEEDED, AUTHORIZATION_NEEDED }

    private MAMServiceAuthenticationCallback callback;
    private String enrolledAccount;

    public synchronized void registerAuthenticationCallback(MAMServiceAuthenticationCallback callback) {
        this.callback = callback;
    }

    /**
     * Enrolls the account once the authentication callback gives a token for the service, and
     * reports the result to the receivers of enrollment results.
     */
    public void registerAccountForMAM(String upn, String aadId, String tenantId, String authority) {
        MAMServiceAuthenticationCallback callback;
        synchronized (this) {
            callback = this.callback;
        }
        // acquireToken runs on the caller's thread and the notification below is sent before this
        // method returns, whereas the SDK enrolls in the background and calls the callback off the
        // main thread.
        String token = callback == null ? null : callback.acquireToken(upn, aadId, SERVICE_RESOURCE);
        Result result = token == null ? Result.AUTHORIZATION_NEEDED : Result.ENROLLMENT_SUCCEEDED;
        if (result == Result.ENROLLMENT_SUCCEEDED) {
            synchronized (this) {
                enrolledAccount = upn;
            }
        }
        MAMComponents.get(MAMNotificationReceiverRegistry.class).send(new MAMEnrollmentNotification(result));
    }

    /**
     * No notification follows here, while the SDK reports UNENROLLMENT_SUCCEEDED to the enrollment
     * receivers.
     */
    public synchronized void unregisterAccountForMAM(String upn) {
        if (upn.equals(enrolledAccount)) enrolledAccount = null;
    }

    /** The user name of the enrolled account, or null. */
    public synchronized String getEnrolledAccount() {
        return enrolledAccount;
    }
}
