/*
 * Gives a view model the topics repository, fetched once at construction from the application's
 * dependency graph, which must be a ServiceLocator.
 */
package app;

import app.di.ServiceLocator;
import app.repository.TopicsRepository;

import de.zenlevo.bkc.BkcApplication;

import androidx.lifecycle.ViewModel;

public final class DataViewModel extends ViewModel {
    public TopicsRepository repository;

    public DataViewModel() {
        repository = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).topicsRepository.get();
    }
}
