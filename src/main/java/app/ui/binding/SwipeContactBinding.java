package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;

/**
 * Swipeable contact row: the root and an inner SwipeLayout, plus nested bindings for the person
 * row and its edit and delete actions.
 */
public final class SwipeContactBinding implements ViewBinding {

    @NonNull
    public final SwipeLayout rootSwipeLayout;

    @NonNull
    public final PersonItemBinding personItem;

    @NonNull
    public final SwipeActionsBinding actions;

    @NonNull
    public final SwipeLayout swipeLayout;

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
