/*
 * Holds the topics API client, fetched from the dependency graph at construction;
 * SubscriptionTopicsLoader reads it directly and reports null as an error.
 */
package app.repository;

import app.client.TopicsApi;
import app.di.ServiceLocator;
import de.zenlevo.bkc.BkcApplication;

public final class TopicsRepository {

    public TopicsApi webService;

    public TopicsRepository() {
        this.webService = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph())
                            .topicsApi
                            .get();
    }
}
