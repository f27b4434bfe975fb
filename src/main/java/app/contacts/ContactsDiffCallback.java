/*
 * Tells DiffUtil how the contacts list changed between two snapshots that mix group headers,
 * search header items and Person rows. areItemsTheSame decides whether a row keeps its identity
 * across snapshots, and areContentsTheSame then decides whether that row must be rebound.
 */
package app.contacts;

import androidx.recyclerview.widget.DiffUtil;

import app.client.model.Person;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsDiffCallback extends DiffUtil.Callback {
    public final List<Object> oldItems;
    public final List<Object> newItems;

    /**
     * Keeps both lists by reference without copying, so the caller must not change them while the
     * diff runs.
     */
    public ContactsDiffCallback(List<? extends Object> oldItems, List<? extends Object> newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = (List<Object>) oldItems;
        this.newItems = (List<Object>) newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        if (oldItem instanceof ContactsAdapter.GroupHeader && newItem instanceof ContactsAdapter.GroupHeader) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof Person && newItem instanceof Person) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
        // Any two search header items count as equal content, and any mix of different item types
        // counts as different.
        return (oldItem instanceof ContactsAdapter.SearchHeaderItem &&
                newItem instanceof ContactsAdapter.SearchHeaderItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        if (oldItem instanceof ContactsAdapter.GroupHeader && newItem instanceof ContactsAdapter.GroupHeader) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof Person && newItem instanceof Person) {
            // A person keeps its identity when both email and loginName match. Edits to other
            // fields therefore count as a content change rather than as a removal plus an
            // insertion.
            return Intrinsics.areEqual(((Person) oldItem).getEmail(), ((Person) newItem).getEmail()) &&
                    Intrinsics.areEqual(((Person) oldItem).getLoginName(), ((Person) newItem).getLoginName());
        }
        return (oldItem instanceof ContactsAdapter.SearchHeaderItem &&
                newItem instanceof ContactsAdapter.SearchHeaderItem);
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
