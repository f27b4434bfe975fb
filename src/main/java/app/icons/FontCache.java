/*
 * Holds a process-wide, mutable map of typefaces keyed by string, shared through one static field.
 */
package app.icons;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class FontCache {
    public static Map<String, Typeface> typefaces = new HashMap<>();
}
