/*
 * Holds the locations and news repositories for location selection. Both are fetched once at
 * construction from the application's dependency graph.
 */
package app.locationselect;

import androidx.lifecycle.ViewModel;

import app.di.ServiceLocator;
import app.repository.LocationsRepository;
import app.repository.NewsRepository;

import de.zenlevo.bkc.BkcApplication;

public final class LocationSelectViewModel extends ViewModel {
    public LocationsRepository locationRepository;
    public NewsRepository newsRepository;

    public LocationSelectViewModel() {
        // The graph must be a ServiceLocator, or this cast fails.
        ServiceLocator serviceLocator = (ServiceLocator) BkcApplication.Companion.getDependencyGraph();
        this.locationRepository = serviceLocator.locationsRepository.get();
        this.newsRepository = serviceLocator.newsRepository.get();
    }
}
