package app.zaldatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuManager;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;
import de.zenlevo.bkc.MainScreenNav;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quick news opened from the menu bar: the server's short news and their links (the badge: MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class QuickNewsTest {

    @After
    public void tearDown() {
        AppFlow.stop();
    }

    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    @Test
    public void quickNewsShowTheServersShortNewsAndOpenTheirLinks() {
        MainActivity main = AppFlow.signInToMain();
        MainScreenNav.open(main, "Quick news");
        AppFlow.waitFor(() -> MenuManager.zaldaTixFragment.isVisible());
        RecyclerView list = MenuManager.zaldaTixFragment.requireView().findViewById(R.id.quick_news_list);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 5);

        // short-2 has no link: tapping it opens nothing; short-1 opens its link in the web view.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the activities that sign-in opened
        }
        row(list, 1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        row(list, 0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("de.zenlevo.bkc.webview.WebViewActivity", web.getComponent().getClassName());
        assertEquals("https://company.sharepoint.com/sites/news/SitePages/kantine.aspx?fullscreen=true",
                web.getStringExtra("ARG_URL"));
    }
}
