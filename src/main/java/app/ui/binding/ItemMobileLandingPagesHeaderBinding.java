/*
 * Wraps a single FrameLayout that is both frameRoot and the getRoot result; nothing inside it is
 * bound, so any child must be found through that view.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMobileLandingPagesHeaderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameRoot;

    public ItemMobileLandingPagesHeaderBinding(FrameLayout frameRoot) {
        this.frameRoot = frameRoot;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return frameRoot;
    }
}
