/*
 * Robolectric tests that sign in, open the Apps section and drive its tabs through the real
 * fragments, polling with AppFlow.waitFor until the lists match. A tab's list fragment is found by
 * its pager tag and its titles are read from the adapter. titles gives an empty list until both
 * exist, so the waits keep polling. CHANNELS gives the expected titles per tab index.
 */
package app.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.model.AppItem;
import app.menu.MenuManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;
import de.zenlevo.bkc.MainScreenNav;
import de.zenlevo.bkc.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Apps section: each channel's apps from the stand-in server, scrub bar, opening an app. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    // The stand-in data's apps per channel ("lists"), in title order.
    static final List<List<String>> CHANNELS = Arrays.asList(
            Arrays.asList("Abrechnung", "Intranet", "Mail", "Zeiterfassung"),
            Arrays.asList("Chat", "Dienstreisen", "Helpdesk", "Intranet", "Kalender", "Mail", "Zeiterfassung"),
            Arrays.asList("Bestellportal", "Helpdesk", "Lernportal", "Urlaub", "Wiki"),
            Arrays.asList("Abrechnung", "Bestellportal", "Chat", "Dienstreisen", "Drucken", "Fuhrpark", "Gesundheit",
                    "Helpdesk", "Intranet", "Kalender", "Lernportal", "Mail", "Raumbuchung", "Urlaub", "Wiki", "Zeiterfassung"));

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no test inherits the previous test's
        // flow.
        AppFlow.stop();
    }

    static AppsListFragment page(AppsFragment apps, int tab) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // which by default is the position; before the page exists, the lookup gives null.
        return (AppsListFragment) apps.getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    static List<String> titles(AppsListFragment list) {
        List<String> titles = new ArrayList<>();
        if (list != null && list.adapter != null) {
            for (AppItem app : list.adapter.apps) titles.add(app.getTitle());
        }
        return titles;
    }

    static AppsFragment openApps(MainActivity main) {
        MainScreenNav.open(main, "Apps");
        AppsFragment apps = (AppsFragment) MenuManager.appsFragment;
        assertTrue(apps.isVisible());
        return apps;
    }

    @Test
    public void eachTabShowsItsChannelInTitleOrder() {
        AppsFragment apps = openApps(AppFlow.signInToMain());
        for (int tab = 0; tab < 4; tab++) {
            apps.getBinding().tabs.getTabAt(tab).select();
            final int t = tab;
            AppFlow.waitFor(() -> titles(page(apps, t)).equals(CHANNELS.get(t)));
            assertEquals(View.GONE, page(apps, t).getBinding().emptyListHint.getVisibility());
        }
    }

    @Test
    public void scrubBarScrollsToTheFirstTitleBeginningWithTheLetter() throws Exception {
        // The served data is changed before signing in, so the extra entry loads with the rest.
        JsonArray served = AppFlow.serverData().getAsJsonArray("apps");
        // deepCopy leaves the first app untouched, while the copy keeps its other properties, so
        // only the title differs.
        JsonObject inner = served.get(0).getAsJsonObject().deepCopy();
        inner.addProperty("title", "Bahn-Gutschein"); // a G inside, in the list before Gesundheit
        served.add(inner);
        AppsFragment apps = openApps(AppFlow.signInToMain());
        apps.getBinding().tabs.getTabAt(3).select();
        // Tab 3 holds 16 titles in CHANNELS, so 17 shows that the added entry has arrived there.
        AppFlow.waitFor(() -> titles(page(apps, 3)).size() == 17);
        AppsListFragment all = page(apps, 3);
        // 'G' - 'A' is 6, which assumes the bar's children are the letters from A onwards, one
        // child per letter.
        View letterG = all.getBinding().alphabetik.getChildAt('G' - 'A');
        // A child's left and top are relative to the bar, the same space in which the bar's
        // dispatchTouchEvent reads x and y, so this point is the letter's centre.
        float x = letterG.getLeft() + letterG.getWidth() / 2f, y = letterG.getTop() + letterG.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        all.getBinding().alphabetik.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        LinearLayoutManager lm = (LinearLayoutManager) all.getBinding().recyclerView.getLayoutManager();
        // The expected position is taken from the adapter's own list, so it follows the adapter's
        // order; the wait passes only if the jump lands on Gesundheit, not on the added title.
        AppFlow.waitFor(() -> lm.findFirstVisibleItemPosition() == titles(all).indexOf("Gesundheit"));
    }

    @Test
    public void tapOpensTheSecondUrlOrTheWebView() {
        MainActivity main = AppFlow.signInToMain();
        AppsFragment apps = openApps(main);
        apps.getBinding().tabs.getTabAt(1).select();
        AppFlow.waitFor(() -> titles(page(apps, 1)).equals(CHANNELS.get(1)));
        AppsListFragment popular = page(apps, 1);
        // Positions 0 and 1 are Chat and Dienstreisen because the wait above matched
        // CHANNELS.get(1) in order.
        popular.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick(); // Dienstreisen
        // getNextStartedActivity removes the intent it returns, so the call after the second tap
        // sees only that tap's activity.
        Intent external = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("https://travel.company.example/app", external.getDataString());
        popular.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick(); // Chat
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://apps.company.example/chat", web.getStringExtra("ARG_URL"));
    }
}
