package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the item list; the root comes first, caption last.
 */
public final class ListOnlyBinding implements j.a0.a {

    @NonNull
    public final RecyclerView itemList;

    public ListOnlyBinding(ConstraintLayout layoutRoot, RecyclerView itemList, TextView caption) {
        this.itemList = itemList;
    }
}
