// Stand-in for the Microsoft Authentication Library (MSAL) sign-in API: one local account, local
// tokens, no network. Only the members the app calls.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;

public final class SignInParameters {
    final AuthenticationCallback callback;

    private SignInParameters(Builder builder) {
        this.callback = builder.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AuthenticationCallback callback;

        /** A token of the stand-in serves every scope. */
        public Builder withScopes(List<String> scopes) {
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        /** No sign-in screen is shown, so the activity is not needed. */
        public Builder withActivity(Activity activity) {
            return this;
        }

        public SignInParameters build() {
            return new SignInParameters(this);
        }
    }
}
