package app.di;

import app.client.TopicsApi;

import javax.inject.Provider;

public final class TopicsApiProvider implements Provider {
    public final ApiModule module;

    public TopicsApiProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call builds a whole new ApiClient, so every call gets its own client and service.
        return this.module.getApiClient().createService(TopicsApi.class);
    }
}
