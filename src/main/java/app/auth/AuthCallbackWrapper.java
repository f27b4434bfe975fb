/*
 * Wraps an MSAL authentication callback so that each sign-in result also drives Intune MAM. On
 * success it stores the access token in LoginManager, passes the result to the delegate if that
 * delegate is a SilentAuthenticationCallback, registers the account for MAM, and logs the current
 * app policy and thread identity. On error, an app-protection-policy-required exception starts
 * compliance remediation and does not reach the delegate. Other errors go to App Center Crashes
 * and then to the delegate. A success result without an account is routed through onError(null).
 */
package app.auth;

import android.util.Log;

import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalIntuneAppProtectionPolicyRequiredException;
import com.microsoft.intune.mam.client.identity.MAMPolicyManagerBehavior;
import com.microsoft.intune.mam.client.app.MAMComponents;
import com.microsoft.intune.mam.policy.AppPolicy;
import com.microsoft.intune.mam.policy.MAMComplianceManager;
import com.microsoft.intune.mam.policy.MAMEnrollmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for the MSAL calls.
 * Performs the Intune MAM actions and passes the results on to the delegate.
 */
public final class AuthCallbackWrapper implements AuthenticationCallback {
    public final AuthenticationCallback delegate;

    public AuthCallbackWrapper(AuthenticationCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {
        String accessToken = authenticationResult != null ? authenticationResult.getAccessToken() : null;

        // The token is stored even when it is null, so a null result clears any earlier token.
        LoginManager.accessToken = accessToken;

        SilentAuthenticationCallback activeDelegate;
        // The delegate is told of success before the account is checked. When the account is null,
        // it therefore receives onSuccess and then onError(null).
        if (this.delegate instanceof SilentAuthenticationCallback) {
            activeDelegate = (SilentAuthenticationCallback) this.delegate;
            activeDelegate.onSuccess(authenticationResult);
        }

        IAccount account = authenticationResult != null ? authenticationResult.getAccount() : null;
        if(account == null) {
            // With null, the policy branch and Crashes.trackError are both skipped, so only the
            // delegate's onError(null) runs.
            onError(null);
            return;
        }

        String loginName = account.getUsername();
        // These checks throw if the username, id, tenant id or authority is null. That happens
        // before any MAM registration.
        Intrinsics.checkNotNullExpressionValue(loginName, "account.username");
        String objectId = account.getId();
        Intrinsics.checkNotNullExpressionValue(objectId, "account.id");
        String tenantId = account.getTenantId();
        Intrinsics.checkNotNullExpressionValue(tenantId, "account.tenantId");
        String authority = account.getAuthority();
        Intrinsics.checkNotNullExpressionValue(authority, "account.authority");

        MAMEnrollmentManager mamEnrollmentManager = LoginManager.enrollmentManager;
        // Registration is skipped when LoginManager.enrollmentManager has not been set.
        if (mamEnrollmentManager != null) mamEnrollmentManager.registerAccountForMAM(loginName, objectId, tenantId, authority);

        // The policy and identity are fetched only to be written to the debug log.
        AppPolicy appPolicy = MAMComponents.get(MAMPolicyManagerBehavior.class).getAppPolicy();
        Intrinsics.checkNotNullExpressionValue(appPolicy, "MAMPolicyManager.getCurrentThreadPolicy()");
        String currentThreadIdentity = MAMComponents.get(MAMPolicyManagerBehavior.class).getCurrentThreadIdentity();
        Log.d("MAM Application", (appPolicy.toString() + ""));
        Log.d("MAM Application", ("" + String.valueOf(currentThreadIdentity) + ""));
    }

    @Override
    public void onError(MsalException exception) {
        // This exception carries the account and authority that Intune needs to bring the app into
        // compliance. The final argument true lets the SDK show its own remediation UI.
        if (exception instanceof MsalIntuneAppProtectionPolicyRequiredException) {
            MsalIntuneAppProtectionPolicyRequiredException policyRequiredException = (MsalIntuneAppProtectionPolicyRequiredException) exception;
            String activeDirectoryUPN = policyRequiredException.getAccountUpn();
            String aadUserId = policyRequiredException.getAccountUserId();
            String resourceTenantId = policyRequiredException.getTenantId();
            String authorityUrl = policyRequiredException.getAuthorityUrl();
            Intrinsics.checkNotNullExpressionValue(authorityUrl, "exception.authorityUrl");

            MAMComplianceManager mcm = MAMComponents.get(MAMComplianceManager.class);
            mcm.remediateCompliance(activeDirectoryUPN, aadUserId, resourceTenantId, authorityUrl, true);
        } else {
            // A null exception, such as the one from a success without an account, is not reported
            // but is still passed to the delegate.
            if (exception != null)
                Crashes.trackError(exception);

            SilentAuthenticationCallback activeDelegate;
            if (this.delegate instanceof SilentAuthenticationCallback) {
                activeDelegate = (SilentAuthenticationCallback) this.delegate;
                activeDelegate.onError(exception);
            }
        }

    }

    @Override
    public void onCancel() {
        if (this.delegate != null) this.delegate.onCancel();
    }
}
