/*
 * Robolectric tests of the main screen's navigation. Each test signs in through AppFlow, reaches
 * sections by their visible labels through MainScreenNav, and then checks which section fragment
 * MenuManager holds as visible and which bar button carries the active flag. The bar's captions
 * and the menu dialog's two lists are read back as label lists in view order, so a reordered or
 * renamed entry fails the comparison.
 */
package de.zenlevo.bkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.menu.MenuButton;
import app.menu.MenuManager;

import com.bbraun.bkc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        AppFlow.stop();
    }

    /** The captions of the cells (menu_bar_button) under the view. */
    private static List<String> labels(ViewGroup cells) {
        // Collects the caption of each direct child in child order. Every child must contain a
        // button_text TextView, or findViewById gives null and the getText call throws.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            labels.add(((TextView) cells.getChildAt(i).findViewById(R.id.button_text)).getText().toString());
        }
        return labels;
    }

    @Test
    public void barShowsHomeTwoEntriesAndMenuAndSwitchesSections() {
        MainActivity main = AppFlow.signInToMain();
        assertEquals(Arrays.asList("Home", "Contacts", "Quick news", "Menu"), labels(main.findViewById(R.id.menu_bar)));
        // The Home section shows the news fragment, and it is the one visible right after sign-in.
        assertTrue(MenuManager.newsFragment.isVisible());

        MainScreenNav.open(main, "Contacts");
        assertTrue(MenuManager.contactsFragment.isVisible());
        assertFalse(MenuManager.newsFragment.isVisible());
        // menuButtons follows the bar order, so index 0 is Home and 1 is Contacts; the tapped
        // button becomes active and Home loses its flag.
        assertTrue(MenuManager.menuButtons.get(1).active);
        assertFalse(MenuManager.menuButtons.get(0).active);

        MainScreenNav.open(main, "Home");
        assertTrue(MenuManager.newsFragment.isVisible());
        assertFalse(MenuManager.contactsFragment.isVisible());
    }

    @Test
    public void quickNewsBadgeShowsTheCountUntilQuickNewsOpens() {
        MainActivity main = AppFlow.signInToMain();
        // The count lands on the badge of the third bar button (index 2), which is Quick news in
        // the bar order checked above.
        MenuManager.instance.updateZaldaTixCount(3);
        TextView badge = MenuManager.menuButtons.get(2).binding.buttonIndicator;
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        MainScreenNav.open(main, "Quick news");
        MenuButton quickNews = MenuManager.menuButtons.get(2);
        assertTrue(quickNews.active);
        // Opening Quick news hides the badge entirely (GONE), not only its text.
        assertEquals(View.GONE, quickNews.binding.buttonIndicator.getVisibility());
    }

    @Test
    public void menuDialogShowsTheOtherEntriesAndNavigates() {
        MainActivity main = AppFlow.signInToMain();
        MainScreenNav.open(main, "Menu");
        View dialog = MainScreenNav.menuDialog(main).getView();
        assertEquals(Arrays.asList("Apps", "My content", "Settings"), labels(dialog.findViewById(R.id.topRecyclerview)));
        assertEquals(Arrays.asList("Contacts", "Quick news"), labels(dialog.findViewById(R.id.bottomRecyclerview)));

        MainScreenNav.tap(dialog, "Settings");
        // Choosing an entry closes the dialog, so no fragment with its tag remains.
        assertNull(MainScreenNav.menuDialog(main));
        assertTrue(MenuManager.settingsFragment.isVisible());
        assertFalse(MenuManager.newsFragment.isVisible());

        MainScreenNav.open(main, "Menu");
        // Home is in neither list, yet tap finds it because it searches the whole dialog view, not
        // only the two lists.
        MainScreenNav.tap(MainScreenNav.menuDialog(main).getView(), "Home");
        assertNull(MainScreenNav.menuDialog(main));
        assertTrue(MenuManager.newsFragment.isVisible());
        assertTrue(MenuManager.menuButtons.get(0).active);
    }
}
