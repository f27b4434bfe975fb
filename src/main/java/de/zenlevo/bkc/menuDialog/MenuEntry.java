/*
 * Lists the menu's entries. Each one pairs a string resource for its label with a drawable
 * resource for its icon, read through getText and getImage.
 */
package de.zenlevo.bkc.menuDialog;

import com.bbraun.bkc.R;

public enum MenuEntry {
    CONTACT(R.string.menu_contacts, R.drawable.ic_contacts),
    ZALDATIX(R.string.menu_quick_news, R.drawable.ic_date),
    APPS(R.string.menu_apps, R.drawable.ic_apps),
    MY_CONTENT(R.string.menu_my_content, R.drawable.ic_my_content),
    SETTINGS(R.string.menu_settings, R.drawable.ic_settings),
    HOME(R.string.menu_home, R.drawable.ic_home),
    MENU(R.string.menu_menu, R.drawable.ic_menu);

    private final int image;
    private final int text;

    public final int getImage() {
        return image;
    }

    public final int getText() {
        return text;
    }

    /**
     * Takes text first and image second, which is the order each constant passes them in, even
     * though the fields are declared the other way round.
     */
    private MenuEntry(int text, int image) {
        this.text = text;
        this.image = image;
    }
}
