/*
 * Opens the landing pages section from the main screen and checks three things: the list that the
 * server's data fills, the click that opens a page, and the hint shown when the data holds no
 * pages. titles keeps only the page items of the adapter's current list and skips other item kinds
 * such as the header, so the waits compare page titles alone. openMyContent returns the fragment
 * that MenuManager holds after the menu tap.
 */
package app.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuManager;

import com.bbraun.bkc.R;
import com.google.gson.JsonArray;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;
import de.zenlevo.bkc.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "My content": the landing pages from the stand-in server, opening one, the empty hint. */
@RunWith(RobolectricTestRunner.class)
public class LandingPagesTest {
    @After
    public void tearDown() {
        AppFlow.stop();
    }

    static List<String> titles(LandingPagesFragment pages) {
        List<String> titles = new ArrayList<>();
        for (MobileLandingPagesAdapter.ListItem item : pages.adapter.getCurrentList()) {
            if (item instanceof MobileLandingPagesAdapter.ListItem.LandingPage) {
                titles.add(((MobileLandingPagesAdapter.ListItem.LandingPage) item).getPage().getTitle());
            }
        }
        return titles;
    }

    static LandingPagesFragment openMyContent(MainActivity main) {
        de.zenlevo.bkc.MainScreenNav.open(main, "My content");
        return (LandingPagesFragment) MenuManager.mobileLandingPagesFragment;
    }

    @Test
    public void listsTheServersPagesAndOpensOneFullscreen() {
        MainActivity main = AppFlow.signInToMain();
        LandingPagesFragment pages = openMyContent(main);
        // Waiting on the adapter's list rather than on views makes the order of the three pages
        // part of the check.
        AppFlow.waitFor(() -> titles(pages).equals(Arrays.asList("Personalportal", "IT-Service", "Arbeitssicherheit")));
        assertEquals(View.GONE, pages.getBinding().emptyListHintText.getVisibility());
        RecyclerView list = pages.getBinding().list;
        // findViewHolderForAdapterPosition returns null until the list has laid out that position,
        // so the click waits for it.
        AppFlow.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // IT-Service, after the header
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page's link reaches the web view as the ARG_URL extra, carrying fullscreen=true.
        assertEquals("https://company.sharepoint.com/sites/it?fullscreen=true", web.getStringExtra("ARG_URL"));
    }

    @Test
    public void anEmptyListShowsItsHint() throws Exception {
        // The server's landingPages are replaced with an empty array before sign-in, so the app's
        // first request already gets no pages.
        AppFlow.serverData().add("landingPages", new JsonArray());
        LandingPagesFragment pages = openMyContent(AppFlow.signInToMain());
        String noPages = pages.getString(R.string.mobile_landing_pages_no_pages);
        AppFlow.waitFor(() -> noPages.contentEquals(pages.getBinding().emptyListHintText.getText())
                && pages.getBinding().emptyListHintText.isShown());
        // The loading spinner must be gone once the hint is shown.
        assertEquals(View.GONE, pages.getBinding().emptyListHintSpinner.getVisibility());
    }
}
