/*
 * View binding for the landing pages layout that keeps the root, the list, and the empty-list hint
 * with its spinner and text, all passed in by its caller.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The landing pages screen; app.landing.BindingFactory looks the views up.
 */
public final class FragmentMobileLandingPagesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout emptyListHint;

    @NonNull
    public final ProgressBar emptyListHintSpinner;

    @NonNull
    public final TextView emptyListHintText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    private final ConstraintLayout root;

    /**
     * emptyListHintText and screenTitle are both TextViews, so passing them in the wrong order
     * compiles, and the hint field then holds the title view.
     */
    public FragmentMobileLandingPagesBinding(ConstraintLayout root, LinearLayout emptyListHint, ProgressBar emptyListHintSpinner, TextView emptyListHintText, RecyclerView list, TextView screenTitle, ConstraintLayout screenTitleLayout) {
        this.root = root;
        this.emptyListHint = emptyListHint;
        this.emptyListHintSpinner = emptyListHintSpinner;
        this.emptyListHintText = emptyListHintText;
        this.list = list;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
