/*
 * Supplies the AppApi service, created from a new ApiClient that the module builds each time get
 * runs.
 */
package app.di;

import app.client.AppApi;

import javax.inject.Provider;

public final class AppApiProvider implements Provider {
    public final ApiModule module;

    public AppApiProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.getApiClient().createService(AppApi.class);
    }
}
