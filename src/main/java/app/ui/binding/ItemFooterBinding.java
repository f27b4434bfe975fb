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
public final class ItemFooterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ActionButtonsBinding buttons;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextBinding footer;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Space spacer;

    public ItemFooterBinding(LinearLayout rootView, ActionButtonsBinding actions, Space actionsNegativeMargin, ImageView chevron, TextView description, Space divider, ImageView image, TextBinding label, ProgressBar spinner, TextView title) {
        this.rootView = rootView;
        this.buttons = actions;
        this.iconView = image;
        this.progressBar = spinner;
        this.footer = label;
        this.textView = title;
        this.titleView = description;
        this.spacer = divider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
