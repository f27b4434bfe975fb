/*
 * Holds the views of an icon-and-label row. The constructor stores a ConstraintLayout root with
 * its ImageView and TextView, and getRoot returns that root to view-binding consumers.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    private final ConstraintLayout root;

    /**
     * The arguments are stored as given, with no lookup or runtime null check.
     */
    public ImageTextItemBinding(ConstraintLayout layoutRoot, ImageView icon, TextView label) {
        this.root = layoutRoot;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
