package app;

import app.di.ServiceLocator;
import app.repository.TopicsRepository;

import de.zenlevo.bkc.BkcApplication;

import j.q.k0;

public final class DataViewModel extends k0 {
    public TopicsRepository repository;

    public DataViewModel() {
        // Taken once at construction; the cast needs a ServiceLocator component.
        repository = ((ServiceLocator) BkcApplication.Companion.getComponent()).topicsRepositoryProvider.get();
    }
}
