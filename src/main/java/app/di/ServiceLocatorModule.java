package app.di;

/**
 * The module ServiceLocator is built with; the repositories need nothing from it.
 */
public final class ServiceLocatorModule {
}
