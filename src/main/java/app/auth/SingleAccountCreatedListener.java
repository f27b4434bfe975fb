/*
 * Receives the outcome of creating a single-account MSAL application. Success stores the
 * application in LoginManager.msalApp and then signals the LoginCallback. Failure reports the
 * exception to Crashes, prints it and signals onFailure.
 */
package app.auth;

import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines callbacks for ISingleAccountPublicClientApplication creation.
 */
public final class SingleAccountCreatedListener implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {

    public final LoginManager.LoginCallback callback;

    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {
        // The application is stored before the callback runs, so code reacting to onSuccess can
        // already use LoginManager.msalApp.
        LoginManager.msalApp = application;
        callback.onSuccess();
    }

    @Override
    public void onError(MsalException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Crashes.trackError(exception);
        exception.printStackTrace();
        callback.onFailure();
    }

    public SingleAccountCreatedListener(LoginManager.LoginCallback callback) {
        this.callback = callback;
    }
}
