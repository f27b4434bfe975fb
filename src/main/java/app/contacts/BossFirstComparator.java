package app.contacts;

import app.CoroutineUtils;
import app.client.model.ContactGroup;

import java.util.Comparator;

import q.r.c.j_2;

public final class BossFirstComparator<T> implements Comparator<T> {
    /**
     * Elements must be ContactGroup or the casts throw. Two groups with other names compare equal.
     */
    @Override
    public final int compare(T first, T second) {
        // order "Vorgesetzter" group first
        return CoroutineUtils.compareValues(j_2.a(((ContactGroup) second).getName(), "Vorgesetzter"),
                j_2.a(((ContactGroup) first).getName(), "Vorgesetzter"));
    }
}
