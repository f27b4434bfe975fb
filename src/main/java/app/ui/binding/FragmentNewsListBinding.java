/*
 * View binding for a news list screen. The constructor stores the root, the banner's nested
 * binding under balanceSheetPresentationViolator, the empty-list hint with its spinner and text,
 * and the list, all as given.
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

/**
 * A news list with its banner and the empty-list hint (fragment_news_list, and fragment_fullscreen_recyclerview
 * of the global news).
 */
public final class FragmentNewsListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ArrowTitleBinding balanceSheetPresentationViolator;

    @NonNull
    public final LinearLayout emptyListHint;

    @NonNull
    public final ProgressBar emptyListHintSpinner;

    @NonNull
    public final TextView emptyListHintText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments are positional and stored without null checks, so the caller decides which views
     * fill the fields.
     */
    public FragmentNewsListBinding(ConstraintLayout rootView, ArrowTitleBinding balanceSheetPresentationViolator, LinearLayout emptyListHint, ProgressBar emptyListHintSpinner, TextView emptyListHintText, FrameLayout loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        // This is a nested binding, so the banner's root is reached through getRoot() on this
        // field rather than through a view field here.
        this.balanceSheetPresentationViolator = balanceSheetPresentationViolator;
        this.emptyListHint = emptyListHint;
        this.emptyListHintSpinner = emptyListHintSpinner;
        this.emptyListHintText = emptyListHintText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
