/*
 * Binds a list screen with a ProgressBar, an empty-state LinearLayout with its message TextView,
 * and the RecyclerView, all under a ConstraintLayout root returned by getRoot.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Arguments are stored by position. emptyText and reloadButton are both TextViews, so swapping
     * them still compiles but binds the wrong view to emptyText.
     */
    public ProgressListBinding(ConstraintLayout layoutRoot, LinearLayout emptyContainer, ProgressBar progressIndicator, TextView emptyText, FrameLayout errorContainer, RecyclerView itemList, TextView reloadButton) {
        this.root = layoutRoot;
        this.emptyContainer = emptyContainer;
        this.progressIndicator = progressIndicator;
        this.emptyText = emptyText;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
