package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout whose only bound view is its ConstraintLayout root.
 */
public final class RootOnlyBinding implements j.a0.a {

    @NonNull
    public final ConstraintLayout layoutRoot;

    public RootOnlyBinding(ConstraintLayout layoutRoot) {
        this.layoutRoot = layoutRoot;
    }
}
