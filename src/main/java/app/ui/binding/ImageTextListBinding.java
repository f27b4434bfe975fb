package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Header icon and caption above an item list; the contentLayout argument sits between caption and
 * list, so keep that order when constructing.
 */
public final class ImageTextListBinding implements j.a0.a {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView caption;

    @NonNull
    public final RecyclerView itemList;

    public ImageTextListBinding(ConstraintLayout layoutRoot, ImageView icon, TextView caption, ConstraintLayout contentLayout, RecyclerView itemList) {
        this.icon = icon;
        this.caption = caption;
        this.itemList = itemList;
    }
}
