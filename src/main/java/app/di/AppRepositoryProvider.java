/*
 * Supplies a new AppRepository on each get call. The module is only null-checked, so a null module
 * throws NullPointerException at get time.
 */
package app.di;

import app.repository.AppRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class AppRepositoryProvider implements Provider {
    public final ApiModule module;

    public AppRepositoryProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new AppRepository();
    }
}
