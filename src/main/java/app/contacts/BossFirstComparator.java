/*
 * Sorts contact groups so that the group named Vorgesetzter comes before all others.
 */
package app.contacts;

import app.client.model.ContactGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BossFirstComparator<T> implements Comparator<T> {
    /**
     * The arguments are passed in swapped order, so a true flag for first yields a negative result
     * and puts first ahead. Equal flags return zero, which keeps the input order under a stable
     * sort.
     */
    @Override
    public final int compare(T first, T second) {
        // order "Vorgesetzter" group first
        return ComparisonsKt.compareValues(Intrinsics.areEqual(((ContactGroup) second).getName(), "Vorgesetzter"),
                Intrinsics.areEqual(((ContactGroup) first).getName(), "Vorgesetzter"));
    }
}
