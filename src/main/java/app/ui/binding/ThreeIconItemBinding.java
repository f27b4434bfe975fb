/*
 * Holds three ImageViews under a ConstraintLayout root, with getRoot returning the layout.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeIconItemBinding implements ViewBinding {

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    private final ConstraintLayout root;

    /**
     * The three ImageView parameters share a type, so only their order decides which view lands in
     * firstIcon, secondIcon or thirdIcon.
     */
    public ThreeIconItemBinding(ConstraintLayout layoutRoot, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
        this.root = layoutRoot;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
