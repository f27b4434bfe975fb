/*
 * Keeps the menu bar state in static fields and rebuilds the bar on demand. refreshMenu creates a
 * home button, up to two entries from the stored order (or from the first two enum values), and a
 * menu button. It then places them in parentView with equal widths. navigateTo and
 * MenuClickListener set activeEntry, and updateActiveState restyles each button to match it.
 * parentView and activity must be set before refreshMenu or navigateTo runs, and the fragment
 * fields must be set before their entries are selected. updateZaldaTixCount saves a badge count
 * and rebuilds the whole bar so that the count is read again.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.apps.AppsFragment;
import app.contacts.ContactsFragment;
import app.graph.MenuOrderStore;
import app.landing.LandingPagesFragment;
import app.news.NewsFragment;
import app.zaldatix.ZaldaTixFragment;
import app.settings.SettingsFragment;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.MainActivity;
import de.zenlevo.bkc.menuDialog.MenuEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton for managing the Menu (and buttons).
 */
@SuppressLint("StaticFieldLeak")
public final class MenuManager {

    /**
     * The instance holds no state of its own; every field it works on is static.
     */
    public static final MenuManager instance = new MenuManager();

    // Mutable list of menu buttons
    public static List<MenuButton> menuButtons = new ArrayList<>();

    // Currently highlighted menu bar entry (set by menu bar button clicks)
    public static MenuEntry activeEntry = MenuEntry.HOME;

    // The view group that hosts all menu bar buttons
    public static LinearLayout parentView;

    // MainActivity ref (for calling showFragment)
    public static MainActivity activity;

    // Static fragment references
    public static NewsFragment newsFragment;
    public static ContactsFragment contactsFragment;
    public static AppsFragment appsFragment;
    public static SettingsFragment settingsFragment;
    public static ZaldaTixFragment zaldaTixFragment;
    public static LandingPagesFragment mobileLandingPagesFragment;


    /* Functions */

    public final void refreshMenu() {
        //populate menu list
        menuButtons.clear();

        //add home button
        menuButtons.add(
            MenuButton.Factory.create(
                MenuButton.FACTORY, activity,
                R.drawable.ic_home,
                R.string.menu_home,
                MenuEntry.HOME,
                false,
                MainScreenAction.NEWS_FRAGMENT_ACTION,
                16
            )
        );

        List<MenuEntry> dynamicMenuEntryList;
        Iterable<MenuEntry> menuEntryList;
        MenuOrderStore menuOrderStore = MainActivity.getPreferenceStore();

        if (menuOrderStore != null && (dynamicMenuEntryList = menuOrderStore.loadMenuOrder()) != null) {
            // Only the first two stored entries get buttons. For example, a stored order of [APPS,
            // CONTACT, SETTINGS] gives APPS and CONTACT, and a shorter list gives all of its
            // entries. The bar therefore has between two and four buttons.
            menuEntryList = CollectionsKt.take(dynamicMenuEntryList, 2);
        } else {
            // no stored order, fall back to the default entry order
            menuEntryList = ArraysKt.take(MenuEntry.values(), 2);
        }

        //add all menu entries
        for (MenuEntry menuEntry : menuEntryList) {
            MenuButton button = MenuButton.Factory.create(
                    MenuButton.FACTORY,
                    activity,
                    menuEntry.getImage(),
                    menuEntry.getText(),
                    menuEntry,
                    false,
                    new MenuSelectAction(menuEntry),
                    16);

            menuButtons.add(button);
        }

        //add menu button
        menuButtons.add(
            MenuButton.Factory.create(
                MenuButton.FACTORY,
                activity,
                R.drawable.ic_menu,
                R.string.menu_menu,
                MenuEntry.MENU,
                false,
                MainScreenAction.MENU_DIALOG_ACTION,
                16
            )
        );

        //create ui
        parentView.removeAllViews();

        // Read from the same key that updateZaldaTixCount writes. A count of zero or below gives
        // empty indicator text, for example 3 gives "3" and 0 gives "".
        int indicatorCount = de.zenlevo.bkc.util.Helpers.getIntPref("QUICK_NEWS_PREF_KEY", 0);
        // For example, a stored count of 3 gives "3", while 0 or a negative count gives "".
        String indicatorText = indicatorCount > 0 ? String.valueOf(indicatorCount) : "";

        //style special elements
        MenuButton zaldaTixButton = null;
        for (MenuButton b : menuButtons) {
            Integer titleResId = b.getTitleResId();
            // Only the first button whose caption is menu_quick_news gets the badge. If none of
            // the buttons has that caption, the count is not shown.
            if (titleResId != null && titleResId == R.string.menu_quick_news) {
                zaldaTixButton = b;
                break;
            }
        }
        if (zaldaTixButton != null) {
            zaldaTixButton.setIndicatorText(indicatorText);
        }

        //add click listener
        for (MenuButton button : menuButtons) {
            parentView.addView(button);
            // Width 0 with weight 1/size lets the layout split the width. With 4 buttons, each
            // weight is 0.25, so all four get equal widths.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1 / (float) menuButtons.size());
            button.setLayoutParams(params);

            // Each listener is tied to its own button, so a tap reads that button's active state,
            // action and entry.
            button.setOnClickListener(new MenuClickListener(button));
        }

        // Needed because Factory.create leaves every button inactive, so without this call the
        // active entry would not be highlighted.
        updateActiveState();
        parentView.invalidate();
    }

    public final void updateZaldaTixCount(int count) {
        SharedPreferences.Editor editor = de.zenlevo.bkc.util.Helpers.getPreferences().edit();
        editor.putInt("QUICK_NEWS_PREF_KEY", count);
        editor.apply();
        refreshMenu();
    }

    public final void navigateTo(MenuEntry selection) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        // MENU never becomes activeEntry, so selecting it keeps the current section highlighted.
        if (selection != MenuEntry.MENU) {
            activeEntry = selection;
        }
        updateActiveState();
        // Each entry shows its section's fragment; any other entry only shows a toast.
        switch (selection) {
            case CONTACT:
                activity.showFragment(contactsFragment);
                break;
            case ZALDATIX:
                activity.showFragment(zaldaTixFragment);
                break;
            case APPS:
                activity.showFragment(appsFragment);
                break;
            case MY_CONTENT:
                activity.showFragment(mobileLandingPagesFragment);
                break;
            case SETTINGS:
                activity.showFragment(settingsFragment);
                break;
            case HOME:
                activity.showFragment(newsFragment);
                break;
            default:
                Toast.makeText(activity, selection.name() + " Menu Entry not Mapped", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Because activeEntry is never set to MENU, the menu button always renders as inactive.
     */
    public final void updateActiveState() {
        for (MenuButton b : menuButtons) {
            b.setActive(b.getEntryType() == activeEntry);
        }
    }
}
