/*
 * Holds the contact-groups web service, taken from the application's dependency graph when the
 * repository is built.
 */
package app.repository;

import app.client.GroupMembersApi;
import app.di.ServiceLocator;
import de.zenlevo.bkc.BkcApplication;

public final class ContactsRepository {
    public GroupMembersApi webService = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).contactsApi.get();
}
