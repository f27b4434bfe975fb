package app.repository;

import app.di.ServiceLocator;
import de.zenlevo.bkc.BkcApplication;

import j.q.k0;

public final class AppViewModel extends k0 {
    /**
     * Resolved from the ServiceLocator when the view model is constructed.
     */
    public SearchRepository repository = ((ServiceLocator) BkcApplication.Companion.getInstance()).searchRepositoryProvider.get();
}
