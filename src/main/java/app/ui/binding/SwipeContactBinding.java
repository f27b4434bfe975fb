/*
 * Inflates a contact row whose top element is a SwipeLayout containing both the person details and
 * the swipe action buttons. From that single hierarchy it builds nested PersonItemBinding and
 * SwipeActionsBinding objects out of views found by ID. The same SwipeLayout object fills both
 * rootSwipeLayout and swipeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bbraun.bkc.R;
import com.daimajia.swipe.SwipeLayout;

public final class SwipeContactBinding implements ViewBinding {

    @NonNull
    public final SwipeLayout rootSwipeLayout;

    @NonNull
    public final PersonItemBinding personItem;

    @NonNull
    public final SwipeActionsBinding actions;

    @NonNull
    public final SwipeLayout swipeLayout;

    public static SwipeContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false returns the SwipeLayout itself rather than the parent, which the
        // casts in the return statement require.
        View view = layoutInflater.inflate(R.layout.item_contacts_person_container, viewGroup, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null viewGroup.
            viewGroup.addView(view);
        }
        // The generic findViewById takes its target type from each constructor parameter, so a
        // view of the wrong class throws ClassCastException here. A missing ID yields null, which
        // surfaces only when that field is used.
        PersonItemBinding personItem = new PersonItemBinding(view.findViewById(R.id.person_layout), view.findViewById(R.id.action_button),
                view.findViewById(R.id.divider), view.findViewById(R.id.name), view.findViewById(R.id.image), view.findViewById(R.id.telephone),
                view.findViewById(R.id.person_space), view.findViewById(R.id.email), view.findViewById(R.id.position));
        // The action views are looked up in the same inflated hierarchy as the person views, so
        // both nested bindings share one row.
        SwipeActionsBinding actions = new SwipeActionsBinding(view.findViewById(R.id.swipe_actions), view.findViewById(R.id.actions_space),
                view.findViewById(R.id.email_button), view.findViewById(R.id.space), view.findViewById(R.id.swipe_content), view.findViewById(R.id.teams));
        // The root is the swipe layout itself.
        return new SwipeContactBinding((SwipeLayout) view, personItem, actions, (SwipeLayout) view);
    }

    public SwipeContactBinding(SwipeLayout rootSwipeLayout, PersonItemBinding personItem, SwipeActionsBinding actions, SwipeLayout swipeLayout) {
        this.rootSwipeLayout = rootSwipeLayout;
        this.personItem = personItem;
        this.actions = actions;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    @Override
    public SwipeLayout getRoot() {
        return rootSwipeLayout;
    }
}
