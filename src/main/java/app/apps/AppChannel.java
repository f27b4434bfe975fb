/*
 * The four app channels; AppsFragment shows one tab per channel, and a channel's constant name is
 * passed into each list fragment's arguments.
 */
package app.apps;

public enum AppChannel {
    FAVORITES,
    POPULAR,
    LATEST,
    ALL
}
