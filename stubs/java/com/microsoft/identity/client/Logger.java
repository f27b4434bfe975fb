// Stand-in for the Microsoft Authentication Library (MSAL) sign-in API: one local account, local
// tokens, no network. Only the members the app calls.
package com.microsoft.identity.client;

import android.util.Log;

/** Logs the stand-in's own steps to Logcat, as far as the app's settings allow. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public enum LogLevel { ERROR, INFO, VERBOSE }

    private boolean logcat;
    private LogLevel level = LogLevel.INFO;
    private boolean pii;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setEnableLogcatLog(boolean enable) {
        logcat = enable;
    }

    public void setLogLevel(LogLevel level) {
        this.level = level;
    }

    public void setEnablePII(boolean enable) {
        pii = enable;
    }

    /** The personal detail (a user name) is written only when PII logging is on. */
    void log(LogLevel messageLevel, String message, String personalDetail) {
        if (logcat && messageLevel.compareTo(level) <= 0) {
            Log.println(messageLevel == LogLevel.ERROR ? Log.ERROR : Log.INFO, "MSAL",
                    pii && personalDetail != null ? message + " " + personalDetail : message);
        }
    }
}
