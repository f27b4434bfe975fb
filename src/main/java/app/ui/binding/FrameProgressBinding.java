/*
 * Gathers a ConstraintLayout root with a FrameLayout container and a ProgressBar. rootView and
 * getRoot give the same root, so either can be used wherever the inflated top view is needed.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment container with a progress indicator over it (activity_location_select).
 */
public final class FrameProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The container argument is stored as frameLayout and progress as progressBar; views are taken
     * as passed, with no lookup by id.
     */
    public FrameProgressBinding(ConstraintLayout rootView, FrameLayout container, ProgressBar progress) {
        this.rootView = rootView;
        this.frameLayout = container;
        this.progressBar = progress;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
