/*
 * Holds the app web service, taken from the application's dependency graph when the repository is
 * built, and gives it to the fetch blocks through a getter that checks for null.
 */
package app.repository;

import app.client.AppApi;
import app.di.ServiceLocator;
import de.zenlevo.bkc.BkcApplication;
import kotlin.jvm.internal.Intrinsics;

public final class AppRepository {
    public AppApi webService = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).appApi.get();

    // Fails with an uninitialized-property error when no web service was injected.
    public final AppApi getWebService() {
        AppApi appApi = webService;
        if (appApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            // Never reached, because the call above always throws; the throw only ends the branch
            // for the compiler.
            throw null;
        }
        return appApi;
    }
}
