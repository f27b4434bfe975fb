/*
 * View binding for a global news card. It holds the card's image, spinner and texts plus two
 * nested bindings, the action buttons and the label, and finds none of them itself; the
 * constructor stores the views it is given.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A card of the global news pager (item_global_news).
 */
public final class ArticleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ActionButtonsBinding actions;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout spinner;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextBinding label;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    /**
     * Arguments are positional, and date, description and title are all TextViews, so swapping
     * them compiles but shows each text in the wrong view.
     */
    public ArticleBinding(ConstraintLayout rootView, ActionButtonsBinding actions, Space actionsNegativeMargin, TextView date, TextView description, ImageView image, Barrier imageBarrier, TextBinding label, FrameLayout spinner, TextView title) {
        this.rootView = rootView;
        this.actions = actions;
        this.image = image;
        this.spinner = spinner;
        this.date = date;
        this.label = label;
        this.title = title;
        this.description = description;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
