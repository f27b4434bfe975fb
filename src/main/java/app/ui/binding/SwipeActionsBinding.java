/*
 * Holds the buttons of a swipe-actions area: delete and edit ImageButtons, a spacer and a content
 * ConstraintLayout, all under a ConstraintLayout root.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeActionsBinding implements ViewBinding {

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton editButton;

    @NonNull
    private final ConstraintLayout root;

    /**
     * When SwipeContactBinding builds this binding, deleteButton holds the view found as
     * R.id.email_button and editButton holds R.id.teams. spacer holds the rightSpace argument,
     * which comes from R.id.space.
     */
    public SwipeActionsBinding(ConstraintLayout layoutRoot, Space leftSpace, ImageButton delete, Space rightSpace, ConstraintLayout contentLayout, ImageButton edit) {
        this.root = layoutRoot;
        this.deleteButton = delete;
        this.spacer = rightSpace;
        this.contentLayout = contentLayout;
        this.editButton = edit;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
