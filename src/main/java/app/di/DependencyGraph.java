package app.di;

/**
 * The app's dependency graph; ServiceLocator is its one implementation.
 */
public interface DependencyGraph {
}
