/*
 * Supplies a new GraphRepository on each get call. The module is merely null-checked, and a null
 * module throws NullPointerException at get time.
 */
package app.di;

import app.repository.GraphRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class GraphRepositoryProvider implements Provider {
    public final ApiModule module;

    public GraphRepositoryProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new GraphRepository();
    }
}
