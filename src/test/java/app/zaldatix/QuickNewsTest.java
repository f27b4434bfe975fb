/*
 * Opens quick news from the main screen's menu and checks the list the server's short news fill
 * and which rows start the web view. It also checks that a later visit loads items added to the
 * server in the meantime and clears the menu button's count.
 */
package app.zaldatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuManager;

import com.bbraun.bkc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;
import de.zenlevo.bkc.MainScreenNav;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quick news opened from the menu bar: the server's short news and their links, loaded anew on each visit. */
@RunWith(RobolectricTestRunner.class)
public class QuickNewsTest {

    @After
    public void tearDown() {
        AppFlow.stop();
    }

    @Test
    public void quickNewsShowTheServersShortNewsAndOpenTheirLinks() throws Exception {
        MainActivity main = AppFlow.signInToMain();
        MainScreenNav.open(main, "Quick news");
        AppFlow.waitFor(() -> MenuManager.zaldaTixFragment.isVisible());
        RecyclerView list = MenuManager.zaldaTixFragment.requireView().findViewById(R.id.quick_news_list);
        // Five rows are the server's short news before the test adds one.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 5);

        // short-2 has no link: tapping it opens nothing; short-1 opens its link in the web view.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the activities that sign-in opened
        }
        // The loop above emptied the record of started activities, so null after tapping row 1
        // means that tap started nothing.
        AppFlow.row(list, 1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        AppFlow.row(list, 0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        // The web view gets the link, with fullscreen=true, in its ARG_URL extra.
        assertEquals("de.zenlevo.bkc.webview.WebViewActivity", web.getComponent().getClassName());
        assertEquals("https://company.sharepoint.com/sites/news/SitePages/kantine.aspx?fullscreen=true",
                web.getStringExtra("ARG_URL"));

        // Shown again, quick news load what the server holds now and reset the menu's count.
        MainScreenNav.open(main, "Home");
        // The data changes while the list is off screen: a copy of the second item with a new id
        // makes a sixth item.
        JsonArray shortNews = AppFlow.serverData().getAsJsonArray("shortNews");
        JsonObject added = shortNews.get(1).getAsJsonObject().deepCopy();
        added.addProperty("id", "short-6");
        shortNews.add(added);
        // Setting the count to 3 before the visit gives the reset something to clear; after the
        // visit the third menu button's indicator text must be empty.
        MenuManager.instance.updateZaldaTixCount(3);
        MainScreenNav.open(main, "Quick news");
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 6);
        MainScreenNav.open(main, "Home");
        assertEquals("", MenuManager.menuButtons.get(2).binding.buttonIndicator.getText().toString());
    }
}
