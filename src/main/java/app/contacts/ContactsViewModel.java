/*
 * Holds the contacts repository, fetched from the application's service locator when the view
 * model is created.
 */
package app.contacts;

import app.di.ServiceLocator;
import app.repository.ContactsRepository;

import de.zenlevo.bkc.BkcApplication;

import androidx.lifecycle.ViewModel;

public final class ContactsViewModel extends ViewModel {
    public ContactsRepository repository =
            ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).contactsRepository.get();

}
