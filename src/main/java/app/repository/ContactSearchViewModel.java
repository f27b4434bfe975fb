/*
 * Gives the contact search a SearchRepository from the application's dependency graph; it holds no
 * other state.
 */
package app.repository;

import app.di.ServiceLocator;
import de.zenlevo.bkc.BkcApplication;

import androidx.lifecycle.ViewModel;

public final class ContactSearchViewModel extends ViewModel {
    /**
     * Resolved from the ServiceLocator when the view model is constructed.
     */
    public SearchRepository repository = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).searchRepository.get();
}
