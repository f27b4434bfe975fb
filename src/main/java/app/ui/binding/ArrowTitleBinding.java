/*
 * View binding that wraps one FrameLayout root and looks up no child views, so it is only a typed
 * handle on that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The tappable event banner above a news list (include_banner); only its root is used.
 */
public final class ArrowTitleBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public ArrowTitleBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ArrowTitleBinding bind(View view) {
        // The view must be a FrameLayout, or the cast throws.
        return new ArrowTitleBinding((FrameLayout) view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
