/*
 * Binds a button made of an image, a badge text and a caption text inside a ConstraintLayout; the
 * three children are public fields, while the root is private and reached only through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Menu bar button (menu_bar_button): buttonIndicator is the badge, buttonText the caption.
 */
public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ImageView buttonImage;

    @NonNull
    public final TextView buttonIndicator;

    @NonNull
    public final TextView buttonText;

    /**
     * Unlike most bindings in this package, the root has no public field, so anything aimed at the
     * whole button, such as a click listener, has to go through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    public ImageTextBinding(ConstraintLayout layoutRoot, ImageView buttonImage, TextView buttonIndicator, TextView buttonText,
                            ConstraintLayout layout, View targetIndicatorView) {
        this.root = layoutRoot;
        this.buttonImage = buttonImage;
        this.buttonIndicator = buttonIndicator;
        this.buttonText = buttonText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
