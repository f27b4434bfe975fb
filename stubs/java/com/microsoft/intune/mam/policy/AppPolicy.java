// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.policy;

/** The policy of an account: the stand-in restricts nothing. */
public final class AppPolicy {
    private final String identity;

    public AppPolicy(String identity) {
        this.identity = identity;
    }

    @Override
    public String toString() {
        return "AppPolicy(identity=" + identity + ", no restrictions)";
    }
}
