/*
 * Holds a ConstraintLayout root with an ImageView and a FrameLayout, all public. rootView is the
 * same object getRoot returns, so code may use either to reach the top view.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A screen with an icon over a frame that holds the content.
 */
public final class ImageFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    public ImageFrameBinding(ConstraintLayout rootView, ImageView imageView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
