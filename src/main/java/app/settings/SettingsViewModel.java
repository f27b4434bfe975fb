/*
 * Holds the graph and locations repositories for the settings screen. Both are fetched once at
 * construction from the application's dependency graph, which must be a ServiceLocator or the cast
 * fails.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import app.di.ServiceLocator;
import app.repository.GraphRepository;
import app.repository.LocationsRepository;

import de.zenlevo.bkc.BkcApplication;

public final class SettingsViewModel extends ViewModel {
    public LocationsRepository locationRepository;
    public GraphRepository graphRepository;

    public SettingsViewModel() {
        ServiceLocator serviceLocator = (ServiceLocator) BkcApplication.Companion.getDependencyGraph();
        this.graphRepository = serviceLocator.graphRepository.get();
        this.locationRepository = serviceLocator.locationsRepository.get();
    }
}
