/*
 * Supplies a new MobileLandingPagesRepository per get call. The module is not otherwise used,
 * beyond a null check that throws NullPointerException at get time when the module is absent.
 */
package app.di;

import app.repository.MobileLandingPagesRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class MobileLandingPagesRepositoryProvider implements Provider {
    public final ApiModule module;

    public MobileLandingPagesRepositoryProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new MobileLandingPagesRepository();
    }
}
