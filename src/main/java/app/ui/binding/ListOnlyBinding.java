/*
 * Exposes a RecyclerView under a ConstraintLayout root, keeping only those two references from its
 * constructor arguments.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListOnlyBinding implements ViewBinding {

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    private final ConstraintLayout root;

    public ListOnlyBinding(ConstraintLayout layoutRoot, RecyclerView itemList, TextView caption) {
        this.root = layoutRoot;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
