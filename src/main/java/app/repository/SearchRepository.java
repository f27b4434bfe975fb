/*
 * Holds the user search API client, fetched from the dependency graph at construction;
 * SearchUsersLoader reads the field directly.
 */
package app.repository;

import app.client.UserSearchApi;
import app.di.ServiceLocator;
import de.zenlevo.bkc.BkcApplication;

public final class SearchRepository {
    public UserSearchApi webService;

    public SearchRepository() {
        webService = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph())
                        .searchApi
                        .get();
    }
}
