/*
 * Signs in, opens the settings section, and checks three flows: the user's details, choosing a
 * nested location, and logging out. layout measures a root at 480 x 1600, and text reads a
 * settings row only while it is shown. tap climbs from a label to the nearest clickable view and
 * clicks it, and top returns the view of the last fragment on the location screen. The location
 * test runs LocationSelectActivity by hand from the intent the settings row starts, then delivers
 * its result back to the main screen.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.LoginManager;
import app.menu.MenuManager;
import app.news.NewsTab;
import app.news.database.NewsDatabase;

import com.bbraun.bkc.R;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.SelectResult;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;
import de.zenlevo.bkc.MainScreenNav;
import de.zenlevo.bkc.login.LoginActivity;
import de.zenlevo.bkc.settings.locationSelect.LocationSelectActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        AppFlow.stop();
    }

    @Test
    public void showsTheSignedInUser() {
        openSettings(AppFlow.signInToMain());
        AppFlow.waitFor(() -> "Max Muster".equals(text(R.id.name)));
        assertEquals("max.muster@company.example", text(R.id.email));
        assertEquals("+49 30 555000", text(R.id.telephone));
    }

    @Test
    public void choosingANestedLocationPostsItAndShowsItInTheRow() {
        Activity main = AppFlow.signInToMain();
        // Waiting for stored local news first gives the later check, that the location change
        // empties them, something to empty.
        AppFlow.waitFor(() -> !NewsDatabase.loadNewsItems(NewsTab.LOCAL).isEmpty());
        openSettings(main);
        AppFlow.waitFor(() -> "Berlin".equals(text(R.id.item_settings_badge)));

        // Dropping the activities started earlier makes the next started one the intent from the
        // Location row.
        AppFlow.forgetStartedActivities();
        tap(MenuManager.settingsFragment.requireView(), "Location");
        Intent request = shadowOf(main).getNextStartedActivity();
        ActivityController<LocationSelectActivity> screen = Robolectric.buildActivity(LocationSelectActivity.class, request).setup();
        // top is null until a fragment has a view, so it is checked before find runs on it.
        AppFlow.waitFor(() -> top(screen.get()) != null && MainScreenNav.find(layout(top(screen.get())), "Bayern") != null);
        // Turned, the screen is made anew by the system: its list level is restored, and the list loaded anew is put on it.
        FragmentActivity select = screen.recreate().get();
        AppFlow.waitFor(() -> select.getSupportFragmentManager().getFragments().size() == 2);
        // Every fragment is checked, so neither the restored level nor the new one may lack the
        // entry.
        for (Fragment level : select.getSupportFragmentManager().getFragments()) {
            assertTrue(MainScreenNav.find(layout(level.requireView()), "Bayern") != null);
        }
        tap(top(select), "Bayern");
        AppFlow.waitFor(() -> MainScreenNav.find(layout(top(select)), "München") != null);
        tap(top(select), "München");
        // Finishing is the signal that the last level was chosen; the assertions after it check
        // what the choice did.
        AppFlow.waitFor(select::isFinishing);

        assertEquals("6a1f0000-0000-4000-8000-000000000121", AppFlow.server.selectedLocationId());
        assertTrue(NewsDatabase.loadNewsItems(NewsTab.LOCAL).isEmpty());
        // receiveResult hands the select screen's result code and intent to the main screen for
        // the request that started it.
        shadowOf(main).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        AppFlow.waitFor(() -> "München".equals(text(R.id.item_settings_badge)));
    }

    @Test
    public void logoutClearsTheStoresAndReturnsToLogin() throws Exception {
        Activity main = AppFlow.signInToMain();
        AppFlow.waitFor(() -> !NewsDatabase.loadNewsItems(NewsTab.LOCAL).isEmpty());
        openSettings(main);
        AppFlow.forgetStartedActivities();
        tap(MenuManager.settingsFragment.requireView(), "Log out");
        // peek leaves the intent in place for getNextStartedActivity below.
        AppFlow.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        // The login screen is built from that intent and must reach its login button.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        AppFlow.waitFor(() -> login.findViewById(R.id.login_button) != null);
        for (NewsTab tab : NewsTab.values()) {
            assertTrue(NewsDatabase.loadNewsItems(tab).isEmpty());
        }
        // Each named Couchbase Lite database is opened and queried for all documents; an empty
        // result means logout cleared it.
        for (String name : new String[] {"contactsDb", "zaldatix"}) {
            assertFalse(QueryBuilder.select(SelectResult.all()).from(DataSource.database(new Database(name))).execute().iterator().hasNext());
        }
    }

    /** The level of the location list shown on top. */
    static View top(FragmentActivity select) {
        List<Fragment> fragments = select.getSupportFragmentManager().getFragments();
        // An empty fragment list gives null, which the waits treat as not yet shown.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1).getView();
    }

    static void openSettings(Activity main) {
        MainScreenNav.open((MainActivity) main, "Settings");
        AppFlow.waitFor(() -> MenuManager.settingsFragment.isVisible());
    }

    /** Clicks the clickable view holding the text, or the one around it. */
    static void tap(View root, String label) {
        View view = MainScreenNav.find(layout(root), label);
        // The climb stops at the first clickable view; a clickable label is itself clicked.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // A condition that is always true makes waitFor idle the main looper one 20 ms step, so
        // work posted by the click runs before the caller goes on; it also rethrows any crash
        // recorded since the last check.
        AppFlow.waitFor(() -> true);
    }

    static View layout(View root) {
        // An exact 480 x 1600 measure gives the settings screen a fixed size to lay its rows out
        // in before they are searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return root;
    }

    static String text(int id) {
        View list = layout(MenuManager.settingsFragment.requireView()).findViewById(R.id.settings_list);
        TextView view = list.findViewById(id);
        // null for an absent or hidden row means waits on an expected text keep idling rather than
        // match a hidden value.
        return view == null || !view.isShown() ? null : view.getText().toString();
    }
}
