/*
 * Binds a news row whose LinearLayout root is both rootView and the getRoot result, mixing plain
 * views with two nested bindings, actions and label, whose own views are reached through them.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A row of the news list (item_news_list).
 */
public final class ItemNewsListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Helpers.bindActions and Helpers.showFavorite extend ActionButtonsBinding, so this field is
     * what a row passes to them to wire share and favorite taps and set the heart icon.
     */
    @NonNull
    public final ActionButtonsBinding actions;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar spinner;

    /**
     * A TextBinding, so the label's text is set through label.textView and its frame through
     * label.rootView.
     */
    @NonNull
    public final TextBinding label;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    /**
     * A Space draws nothing, so showing or hiding it only adds or removes the gap it takes.
     */
    @NonNull
    public final Space divider;

    public ItemNewsListBinding(LinearLayout rootView, ActionButtonsBinding actions, Space actionsNegativeMargin, ImageView chevron, TextView description, Space divider, ImageView image, TextBinding label, ProgressBar spinner, TextView title) {
        this.rootView = rootView;
        this.actions = actions;
        this.image = image;
        this.spinner = spinner;
        this.label = label;
        this.title = title;
        this.description = description;
        this.divider = divider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
