/*
 * Supplies the NewsApi service, created from a new ApiClient that the module builds on every get
 * call.
 */
package app.di;

import app.client.NewsApi;

import javax.inject.Provider;

public final class NewsApiProvider implements Provider {
    public final ApiModule module;

    public NewsApiProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.getApiClient().createService(NewsApi.class);
    }
}
