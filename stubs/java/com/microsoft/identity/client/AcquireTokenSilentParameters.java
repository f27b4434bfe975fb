// Stand-in for the Microsoft Authentication Library (MSAL) sign-in API: one local account, local
// tokens, no network. Only the members the app calls.
package com.microsoft.identity.client;

import java.util.List;

public final class AcquireTokenSilentParameters {
    final IAccount account;

    private AcquireTokenSilentParameters(Builder builder) {
        this.account = builder.account;
    }

    public static final class Builder {
        private IAccount account;

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        /** The stand-in has one authority, the signed-in account's. */
        public Builder fromAuthority(String authority) {
            return this;
        }

        /** A token of the stand-in serves every scope. */
        public Builder withScopes(List<String> scopes) {
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
