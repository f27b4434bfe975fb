/*
 * Supplies the GroupMembersApi service, created from a new ApiClient that the module builds
 * whenever get is called.
 */
package app.di;

import app.client.GroupMembersApi;

import javax.inject.Provider;

public final class ContactsApiProvider implements Provider {
    public final ApiModule module;

    public ContactsApiProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.getApiClient().createService(GroupMembersApi.class);
    }
}
