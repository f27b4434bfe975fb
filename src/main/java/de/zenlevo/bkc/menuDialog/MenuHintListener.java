/*
 * Click handler for the menu dialog, with kind choosing the action: 0 navigates to MenuEntry.HOME
 * through MenuManager and closes the menu, 1 only closes it, 2 shows the menuHint layout and 3
 * hides it. Any other kind throws NullPointerException.
 */
package de.zenlevo.bkc.menuDialog;

import android.view.View;
import android.widget.RelativeLayout;

import com.bbraun.bkc.R;

import app.menu.MenuManager;

public final class MenuHintListener implements View.OnClickListener {
	public final int kind;
	public final Object owner;

	public MenuHintListener(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		int i = this.kind;
		if (i != 0) {
			if (i == 1) {
				((MenuDialogFragment) this.owner).closeMenu();
			} else if (i == 2) {
				// getView is null before the fragment's view exists or after it is destroyed, so
				// the tap is then ignored.
				View root = ((MenuDialogFragment) this.owner).getView();
				if (root != null) {
					RelativeLayout layout = (RelativeLayout) root.findViewById(R.id.menuHint);
					if (layout != null) {
						layout.setVisibility(View.VISIBLE);
					}
				}
			} else if (i == 3) {
				View root = ((MenuDialogFragment) this.owner).getView();
				if (root != null) {
					RelativeLayout layout = (RelativeLayout) root.findViewById(R.id.menuHint);
					if (layout != null) {
						// GONE also frees the hint's layout space, unlike INVISIBLE.
						layout.setVisibility(View.GONE);
					}
				}
			} else {
				throw null;
			}
		} else {
			MenuManager.instance.navigateTo(MenuEntry.HOME);
			((MenuDialogFragment) this.owner).closeMenu();
		}
	}
}
