package de.zenlevo.bkc.menuDialog;

/**
 * Listener to react to selection of MenuEntry items.
 */
public interface MenuEntryListener {

    /**
     * Called with the entry the user picked; MenuDialogFragment closes the menu and then navigates
     * to it.
     */
    void onEntrySelected(MenuEntry entry);

}
