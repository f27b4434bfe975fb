package de.zenlevo.bkc.menuDialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import de.zenlevo.bkc.menuDialog.MenuDialogFragment;

/**
 * Both overrides always return false.
 */
public final class MenuDialogFragment$initTopRecyclerView$1 extends GridLayoutManager {
    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    /**
     * The fragment is ignored. gridCount becomes the number of spans in each row.
     */
    public MenuDialogFragment$initTopRecyclerView$1(MenuDialogFragment fragment, Context context, int gridCount) {
        super(context, gridCount);
    }

}
