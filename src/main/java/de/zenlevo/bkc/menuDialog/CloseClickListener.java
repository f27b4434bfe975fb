/*
 * Close-button listener; each click calls the dialog's closeMenu, which refreshes the menu and
 * then dismisses the dialog.
 */
package de.zenlevo.bkc.menuDialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final MenuDialogFragment fragment;

    public CloseClickListener(MenuDialogFragment menuDialogFragment) {
        this.fragment = menuDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.closeMenu();
    }
}
