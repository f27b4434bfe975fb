/*
 * Supplies the UserSearchApi service, created from a new ApiClient that the module builds whenever
 * get is called.
 */
package app.di;

import app.client.UserSearchApi;

import javax.inject.Provider;

public final class SearchApiProvider implements Provider {
    public final ApiModule module;

    public SearchApiProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.getApiClient().createService(UserSearchApi.class);
    }
}
