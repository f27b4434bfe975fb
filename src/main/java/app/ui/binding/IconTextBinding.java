/*
 * Exposes a row's ConstraintLayout root as rootView, which getRoot also returns, plus the title
 * TextView and the rightIcon ImageView, so an item's text and icon can be set without searching
 * the row for them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A row with a title and an icon on the right (item_location_select).
 */
public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView title;

    public IconTextBinding(ConstraintLayout rootView, View divider, ImageView rightIcon, TextView title) {
        this.rootView = rootView;
        this.rightIcon = rightIcon;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
