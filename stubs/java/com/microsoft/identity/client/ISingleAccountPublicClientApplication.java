// Stand-in for the Microsoft Authentication Library (MSAL) sign-in API: one local account, local
// tokens, no network. Only the members the app calls.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    /** Blocking. The result holds null when nobody is signed in. */
    ICurrentAccountResult getCurrentAccount() throws MsalException, InterruptedException;

    /** The callback hears of the result on the main thread. */
    void signIn(SignInParameters parameters);

    /** Blocking. */
    boolean signOut() throws MsalException, InterruptedException;

    /** Blocking; throws MsalUiRequiredException when nobody is signed in. */
    IAuthenticationResult acquireTokenSilent(String[] scopes, String authority) throws MsalException, InterruptedException;

    /** Blocking; throws MsalUiRequiredException unless the account is the signed-in one. */
    IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException, InterruptedException;
}
