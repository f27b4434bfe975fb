/*
 * Binds a list row laid out in a ConstraintLayout: title and description TextViews, an ImageView
 * and a ProgressBar are public, and rootView is what getRoot returns.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One landing page row; the spinner view is exposed as progressBar.
 */
public final class ItemMobileLandingPagesPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    /**
     * Each argument goes to the field of its role, with spinner going to progressBar. Nothing is
     * looked up here, so the caller must pass the row's real children in this parameter order.
     */
    public ItemMobileLandingPagesPageBinding(ConstraintLayout rootView, ImageView chevron, TextView description, ImageView image, ProgressBar spinner, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.progressBar = spinner;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
