package app;

import app.di.ServiceLocator;
import app.repository.LocationsRepository;

import de.zenlevo.bkc.BkcApplication;

import j.q.k0;

public final class StateViewModel extends k0 {
    public LocationsRepository repository;

    public StateViewModel() {
        // Taken once at construction; the cast fails if the component is not a ServiceLocator.
        repository = ((ServiceLocator) BkcApplication.Companion.getComponent()).locationsRepositoryProvider.get();
    }
}
