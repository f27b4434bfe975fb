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
    public final TextBinding footer;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ImageView imageView;

    public CardBinding(LinearLayout rootView, ImageView chevron, TextView description, Space divider, TextBinding label, TextView title) {
        this.rootView = rootView;
        this.footer = label;
        this.summaryView = title;
        this.textView = description;
        this.spacer = divider;
        this.imageView = chevron;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
