package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Menu bar button (menu_bar_button): titleView is the badge (button_indicator), subtitleView the
 * caption (button_text).
 */
public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    private final ConstraintLayout root;

    public ImageTextBinding(ConstraintLayout layoutRoot, ImageView imageView, TextView titleView, TextView subtitleView,
                            ConstraintLayout layout, View targetIndicatorView) {
        this.root = layoutRoot;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
