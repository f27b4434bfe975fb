package app.ui.binding;

import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwipeActionsBinding implements j.a0.a {

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton editButton;

    /**
     * spacer is the right-hand Space; the left-hand one comes before the delete button in the
     * argument list.
     */
    public SwipeActionsBinding(ConstraintLayout layoutRoot, Space leftSpace, ImageButton delete, Space rightSpace, ConstraintLayout contentLayout, ImageButton edit) {
        this.deleteButton = delete;
        this.spacer = rightSpace;
        this.contentLayout = contentLayout;
        this.editButton = edit;
    }
}
