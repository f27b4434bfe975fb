// Stand-in for the Microsoft Authentication Library (MSAL) sign-in API: one local account, local
// tokens, no network. Only the members the app calls.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
