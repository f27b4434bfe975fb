package de.zenlevo.bkc.menuDialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.menu2.MenuDialogFragment;

/**
 * Both overrides always return false.
 */
public final class MenuDialogFragment$initBottomRecyclerView$1 extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    /**
     * The fragment is ignored. The context, the orientation and the reverse flag reach
     * LinearLayoutManager.
     */
    public MenuDialogFragment$initBottomRecyclerView$1(MenuDialogFragment fragment, Context context, int verticalOrHorizontalParam, boolean reverseLayoutParam) {
        super(context, verticalOrHorizontalParam, reverseLayoutParam);
    }

}
