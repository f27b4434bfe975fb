// Stand-in for the Microsoft Authentication Library (MSAL) sign-in API: one local account, local
// tokens, no network. Only the members the app calls.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String errorCode, String message) {
        // The error code is folded into the message and not kept on its own, unlike MSAL's
        // exception, which returns it from getErrorCode().
        super(errorCode + ": " + message);
    }
}
