/*
 * Handles a tap on a menu bar button. Tapping the already active button does nothing. Otherwise
 * the button's action runs, its entry becomes MenuManager.activeEntry unless it is MENU, and all
 * buttons are restyled.
 */
package app.menu;

import android.view.View;

import de.zenlevo.bkc.menuDialog.MenuEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuClickListener implements View.OnClickListener {

    public final MenuButton menuButton;

    @Override
    public final void onClick(View it) {
        MenuManager instance = MenuManager.instance;
        if (!menuButton.active) {
            Function0<Unit> buttonAction = menuButton.getOnClick();
            if (buttonAction != null) {
                // For section buttons the action is a MenuSelectAction, whose navigateTo call
                // already sets activeEntry before this listener sets it again.
                buttonAction.invoke();
            }

            MenuEntry entryType = menuButton.getEntryType();

            // MENU is excluded so the highlight stays on the previously selected section while the
            // menu action runs.
            if (entryType != MenuEntry.MENU) {
                MenuManager.activeEntry = menuButton.getEntryType();
            }
            instance.updateActiveState();
        }
    }

    public MenuClickListener(MenuButton menuButton) {
        this.menuButton = menuButton;
    }
}
