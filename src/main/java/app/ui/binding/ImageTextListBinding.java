/*
 * Holds references to a list section's views: an icon, a caption TextView and the RecyclerView of
 * items, all under one ConstraintLayout that getRoot returns. The constructor only stores what it
 * receives and does no inflation or lookup, so the views bound depend entirely on the caller's
 * arguments.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextListBinding implements ViewBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView caption;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    private final ConstraintLayout root;

    public ImageTextListBinding(ConstraintLayout layoutRoot, ImageView icon, TextView caption, ConstraintLayout contentLayout, RecyclerView itemList) {
        this.root = layoutRoot;
        this.icon = icon;
        this.caption = caption;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
