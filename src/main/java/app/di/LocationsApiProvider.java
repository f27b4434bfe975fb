/*
 * Supplies the LocationsApi service, built from a new ApiClient that the module configures on
 * every call to get.
 */
package app.di;

import app.client.LocationsApi;

import javax.inject.Provider;

public final class LocationsApiProvider implements Provider {
    public final ApiModule module;

    public LocationsApiProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.getApiClient().createService(LocationsApi.class);
    }
}
