/*
 * Binds a LinearLayout around one TextView. root is public and is also what getRoot returns, so
 * text goes to labelView and anything meant for the whole item goes to root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One letter of the alphabet bar (item_letter).
 */
public final class LabelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView labelView;

    public LabelBinding(LinearLayout root, TextView labelView) {
        this.root = root;
        this.labelView = labelView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
