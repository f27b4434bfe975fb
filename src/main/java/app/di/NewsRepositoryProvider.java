/*
 * Supplies a new NewsRepository on each get call. The module is only null-checked, so a null
 * module surfaces as NullPointerException when get runs.
 */
package app.di;

import app.repository.NewsRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class NewsRepositoryProvider implements Provider {
    public final ApiModule module;

    public NewsRepositoryProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new NewsRepository();
    }
}
