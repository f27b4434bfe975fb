/*
 * View binding holding a row's nested label binding, title, description, divider and chevron, all
 * stored as passed to the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A row of the quick news list (item_quick_news).
 */
public final class CardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextBinding label;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Space divider;

    @NonNull
    public final ImageView chevron;

    /**
     * Parameters run in alphabetical order, not field order, and description and title are both
     * TextViews, so a swapped call still compiles.
     */
    public CardBinding(LinearLayout rootView, ImageView chevron, TextView description, Space divider, TextBinding label, TextView title) {
        this.rootView = rootView;
        this.label = label;
        this.title = title;
        this.description = description;
        this.divider = divider;
        this.chevron = chevron;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
