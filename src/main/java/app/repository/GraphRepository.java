/*
 * Holds the graph web service, taken from the application's dependency graph when the repository
 * is built.
 */
package app.repository;

import app.di.ServiceLocator;
import app.graph.GraphApi;
import de.zenlevo.bkc.BkcApplication;

public final class GraphRepository {
    public GraphApi webService = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).graphApi.get();
}
