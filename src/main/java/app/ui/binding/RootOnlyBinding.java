/*
 * Wraps a layout that has no child views needing references. inflate builds it and optionally
 * attaches it to the parent, and the binding exposes only the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bbraun.bkc.R;

public final class RootOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    /** The contact search's result header. */
    public static RootOnlyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The cast requires the layout's top element to be a ConstraintLayout, or it throws
        // ClassCastException. Passing false makes inflate return that element rather than the
        // parent.
        ConstraintLayout view = (ConstraintLayout) layoutInflater.inflate(R.layout.item_contact_search_result_header, viewGroup, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null viewGroup.
            viewGroup.addView(view);
        }
        return new RootOnlyBinding(view);
    }

    public RootOnlyBinding(ConstraintLayout layoutRoot) {
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }
}
