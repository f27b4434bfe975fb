// Stand-in for the Microsoft Authentication Library (MSAL) sign-in API: one local account, local
// tokens, no network. Only the members the app calls.
package com.microsoft.identity.client;

/** MSAL's logging settings; the stand-in logs nothing, so they change nothing. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public enum LogLevel { VERBOSE }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setEnableLogcatLog(boolean enable) {
    }

    public void setLogLevel(LogLevel level) {
    }

    public void setEnablePII(boolean enable) {
    }
}
