/*
 * Holds the landing-pages web service, taken from the application's dependency graph when the
 * repository is built.
 */
package app.repository;

import app.client.LandingPagesApi;
import app.di.ServiceLocator;
import de.zenlevo.bkc.BkcApplication;

public final class MobileLandingPagesRepository {
    public LandingPagesApi webService = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).landingPagesApi.get();
}
