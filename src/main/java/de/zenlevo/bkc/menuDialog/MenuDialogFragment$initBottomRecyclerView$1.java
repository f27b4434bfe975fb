package de.zenlevo.bkc.menuDialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.zenlevo.bkc.menuDialog.MenuDialogFragment;

/**
 * Both overrides always return false.
 */
public final class MenuDialogFragment$initBottomRecyclerView$1 extends LinearLayoutManager {
    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    /**
     * The fragment and context are ignored. Only the orientation and the reverse flag reach
     * LinearLayoutManager.
     */
    public MenuDialogFragment$initBottomRecyclerView$1(MenuDialogFragment fragment, Context context, int verticalOrHorizontalParam, boolean reverseLayoutParam) {
        super(verticalOrHorizontalParam, reverseLayoutParam);
    }

}
