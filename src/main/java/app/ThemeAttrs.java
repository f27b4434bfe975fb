package app;

/**
 * The raw ids are hard-coded and must change if the attribute ids change.
 */
public final class ThemeAttrs {

    // Attribute resource ids.
    public static final int[] themeAttrs = {2130903400, 2130903469};
}
