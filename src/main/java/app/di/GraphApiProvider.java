/*
 * Supplies the GraphApi service from the static Retrofit instance on GraphApi.GraphApiClient, not
 * from ApiModule's client setup. The module and GraphApi.CLIENT are only null-checked first.
 */
package app.di;

import app.graph.GraphApi;

import java.util.Objects;

import javax.inject.Provider;

public final class GraphApiProvider implements Provider {
    public final ApiModule module;

    public GraphApiProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        Objects.requireNonNull(GraphApi.CLIENT);
        return GraphApi.GraphApiClient.retrofit.create(GraphApi.class);
    }
}
