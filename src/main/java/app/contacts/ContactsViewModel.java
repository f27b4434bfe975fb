package app.contacts;

import app.di.ServiceLocator;
import app.repository.ContactsRepository;

import de.zenlevo.bkc.BkcApplication;

import j.q.k0;

public final class ContactsViewModel extends k0 {
    /**
     * Resolved from the application component once for each view model instance.
     */
    public ContactsRepository repository =
            ((ServiceLocator) BkcApplication.Companion.getComponent()).contactsRepositoryProvider.get();

}
