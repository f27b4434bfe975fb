// Stand-in for the Microsoft Authentication Library (MSAL) sign-in API: one local account, local
// tokens, no network. Only the members the app calls.
package com.microsoft.identity.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.io.IOException;
import java.util.UUID;

public final class PublicClientApplication {
    /** The one account this stand-in signs in. */
    static final String USERNAME = "max.muster@company.example";
    static final String ACCOUNT_ID = "00000000-0000-0000-0000-00000000a11c";
    static final String TENANT_ID = "00000000-0000-0000-0000-0000000000e7";
    /** The stand-in server accepts bearer tokens with this prefix only. */
    static final String TOKEN_PREFIX = "standin-token-";
    private static final String STORE = "msal_standin_account";
    private static final String KEY_USERNAME = "username";

    private PublicClientApplication() {
    }

    /**
     * Checks that the configuration resource exists and reports the application (or the error) to
     * the listener on the main thread.
     */
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // The resource is only opened and closed, never read, unlike MSAL, which parses the
            // JSON configuration and reports bad settings through onError.
            context.getResources().openRawResource(configFileResourceId).close();
        } catch (Resources.NotFoundException | IOException e) {
            main.post(() -> listener.onError(new MsalException("invalid_configuration", e.toString())));
            return;
        }
        SingleAccountApplication application = new SingleAccountApplication(
                context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE));
        main.post(() -> listener.onCreated(application));
    }

    /** The signed-in account lives in SharedPreferences, so it outlasts a restart. */
    private static final class SingleAccountApplication implements ISingleAccountPublicClientApplication {
        private final SharedPreferences store;
        private final Handler main = new Handler(Looper.getMainLooper());

        SingleAccountApplication(SharedPreferences store) {
            this.store = store;
        }

        private Account signedIn() {
            String username = store.getString(KEY_USERNAME, null);
            return username == null ? null : new Account(username);
        }

        private IAuthenticationResult token(Account account) {
            // Every call makes a new random token, unlike MSAL, which hands back its cached token
            // for as long as that token is still valid.
            String accessToken = TOKEN_PREFIX + UUID.randomUUID();
            return new IAuthenticationResult() {
                @Override
                public String getAccessToken() {
                    return accessToken;
                }

                @Override
                public IAccount getAccount() {
                    return account;
                }
            };
        }

        @Override
        public ICurrentAccountResult getCurrentAccount() {
            Account account = signedIn();
            return () -> account;
        }

        @Override
        public void signIn(SignInParameters parameters) {
            store.edit().putString(KEY_USERNAME, USERNAME).commit();
            IAuthenticationResult result = token(signedIn());
            main.post(() -> parameters.callback.onSuccess(result));
        }

        @Override
        public boolean signOut() {
            boolean signedIn = store.contains(KEY_USERNAME);
            store.edit().remove(KEY_USERNAME).commit();
            return signedIn;
        }

        @Override
        public IAuthenticationResult acquireTokenSilent(String[] scopes, String authority) throws MsalException {
            // This runs on any thread, unlike MSAL, whose blocking calls refuse to run on the main
            // thread.
            Account account = signedIn();
            if (account == null) {
                throw new MsalUiRequiredException("no_current_account", "nobody is signed in");
            }
            return token(account);
        }

        @Override
        public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException {
            Account account = signedIn();
            if (account == null || parameters.account == null || !account.getId().equals(parameters.account.getId())) {
                throw new MsalUiRequiredException("no_account_found", "the account is not signed in");
            }
            return token(account);
        }
    }

    private static final class Account implements IAccount {
        final String username;

        Account(String username) {
            this.username = username;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public String getId() {
            return ACCOUNT_ID;
        }

        @Override
        public String getTenantId() {
            return TENANT_ID;
        }

        @Override
        public String getAuthority() {
            return "https://login.microsoftonline.com/" + TENANT_ID;
        }
    }
}
