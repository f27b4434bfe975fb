package app.contacts;

import j.t.b.q_2;

import app.client.model.Person;

import java.util.List;

import q.r.c.j_2;

/**
 * Compares contact rows before and after a reload: group headers, persons and the search header.
 */
public final class ContactsDiffCallback extends q_2.b_2 {
    public final List<Object> oldItems;
    public final List<Object> newItems;

    public ContactsDiffCallback(List<? extends Object> oldItems, List<? extends Object> newItems) {
        j_2.e(oldItems, "oldItems");
        j_2.e(newItems, "newItems");
        // Both lists are kept by reference, so they must not change while the comparison runs.
        this.oldItems = (List<Object>) oldItems;
        this.newItems = (List<Object>) newItems;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        if (oldItem instanceof ContactsAdapter.GroupHeader && newItem instanceof ContactsAdapter.GroupHeader) {
            return j_2.a(oldItem, newItem);
        } else if (oldItem instanceof Person && newItem instanceof Person) {
            return j_2.a(oldItem, newItem);
        }
        return (oldItem instanceof ContactsAdapter.SearchHeaderItem &&
                newItem instanceof ContactsAdapter.SearchHeaderItem);
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        if (oldItem instanceof ContactsAdapter.GroupHeader && newItem instanceof ContactsAdapter.GroupHeader) {
            return j_2.a(oldItem, newItem);
        } else if (oldItem instanceof Person && newItem instanceof Person) {
            return j_2.a(((Person) oldItem).getEmail(), ((Person) newItem).getEmail()) &&
                    j_2.a(((Person) oldItem).getLoginName(), ((Person) newItem).getLoginName());
        }
        return (oldItem instanceof ContactsAdapter.SearchHeaderItem &&
                newItem instanceof ContactsAdapter.SearchHeaderItem);
    }

    @Override
    public int d() {
        return newItems.size();
    }

    @Override
    public int e() {
        return oldItems.size();
    }
}
