package de.zenlevo.bkc.menuDialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.menu2.MenuDialogFragment;

/**
 * Both overrides always return false.
 */
public final class MenuDialogFragment$initTopRecyclerView$1 extends GridLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    /**
     * The fragment is ignored. gridCount becomes the number of spans in each row.
     */
    public MenuDialogFragment$initTopRecyclerView$1(MenuDialogFragment fragment, Context context, int gridCount) {
        super(context, gridCount);
    }

}
