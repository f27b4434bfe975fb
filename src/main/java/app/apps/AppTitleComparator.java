package app.apps;

import kotlin.comparisons.ComparisonsKt;
import app.client.model.AppItem;

import java.util.Comparator;

/**
 * Orders apps by title. Elements that are not AppItem fail the cast.
 */
public final class AppTitleComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((AppItem) t).getTitle(), ((AppItem) t2).getTitle());
    }
}
