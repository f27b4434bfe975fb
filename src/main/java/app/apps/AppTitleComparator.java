/*
 * Orders app items by title, with a null title before any other; the state observer sorts each
 * loaded list with it.
 */
package app.apps;

import kotlin.comparisons.ComparisonsKt;
import app.client.model.AppItem;

import java.util.Comparator;

public final class AppTitleComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((AppItem) first).getTitle(), ((AppItem) second).getTitle());
    }
}
