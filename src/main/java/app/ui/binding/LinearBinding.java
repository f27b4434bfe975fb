/*
 * Same shape as InnerLayoutBinding: linearLayout is both the only field and the getRoot result,
 * and no child is bound, so children are found through that layout.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout whose only bound view is its LinearLayout root.
 */
public final class LinearBinding implements ViewBinding {

    @NonNull
    public final LinearLayout linearLayout;

    public LinearBinding(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return linearLayout;
    }
}
