/*
 * Supplies the LandingPagesApi service, built from a new ApiClient that the module creates on
 * every get call.
 */
package app.di;

import app.client.LandingPagesApi;

import javax.inject.Provider;

public final class LandingPagesApiProvider implements Provider {
    public final ApiModule module;

    public LandingPagesApiProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.getApiClient().createService(LandingPagesApi.class);
    }
}
