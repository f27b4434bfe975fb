package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only bound view is its ConstraintLayout root.
 */
public final class RootOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    public RootOnlyBinding(ConstraintLayout layoutRoot) {
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }
}
