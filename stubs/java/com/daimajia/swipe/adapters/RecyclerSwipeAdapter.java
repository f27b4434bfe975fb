// Stand-in for the swipe row library (com.daimajia.swipe), which is not served: a row whose surface
// slides aside to show the actions dragged in from its edge. Only the members the app calls.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of adapters whose rows are swipe layouts. Each row of this stand-in opens and closes on its own,
 * so its item manager tracks nothing: the app only clears these sets, which stay empty.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final ItemManager mItemManger = new ItemManager();

    public static final class ItemManager {
        public final Set<Integer> mOpenPositions = new HashSet<>();
        public final Set<SwipeLayout> mShownLayouts = new HashSet<>();
    }
}
