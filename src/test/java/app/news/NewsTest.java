/*
 * Checks the news home's two pager tabs against the server's data: local at position 0 and global
 * cards at 1. It covers the first page of items, the rest loaded on scrolling to the end, the
 * reload when a tab is shown again, and a favourite kept across a restart. page finds a tab's list
 * through the pager's fragment tag and gives null until that fragment has a view; count turns that
 * null into -1, so waits on counts keep idling. globalNews grows the server's global list before
 * sign-in so paging has more to load.
 */
package app.news;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuManager;
import app.news.global.GlobalNewsFragment;

import com.bbraun.bkc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news home: the local list pages from the server; favourites are kept (an article opening: WebViewActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @After
    public void tearDown() {
        AppFlow.stop();
    }

    /** The list of the news page at the pager position ("f" + position is the pager's fragment tag). */
    private static RecyclerView page(int position) {
        Fragment page = MenuManager.newsFragment.getChildFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    private static int count(RecyclerView list) {
        // -1 stands for no list yet and never matches an expected count.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Shows the tab's page, waits for its first page of news and scrolls to its end, which loads the rest. */
    private static void pageThrough(int tab, int firstPage, int all) {
        MenuManager.newsFragment.getBinding().pager.setCurrentItem(tab, false);
        // Waiting for the first-page count also shows that a tab shown again starts over from its
        // first page.
        AppFlow.waitFor(() -> count(page(tab)) == firstPage);
        RecyclerView list = page(tab);
        // Laying the list out through row gives the decoration a measured list to draw over.
        AppFlow.row(list, 0);
        // The global cards' pager shows a dot a card (10 at most), and the current one over them.
        assertEquals(tab == 1 ? 11 : 0, circles(list));
        scrollToTheEnd(list);
        AppFlow.waitFor(() -> count(list) == all);
        assertEquals(tab == 1 ? 11 : 0, circles(list));
    }

    private static void scrollToTheEnd(RecyclerView list) {
        list.scrollBy(-100_000, -100_000); // from the start, where a list shown again may not be
        list.scrollBy(100_000, 100_000);
    }

    /** The circles that the list's decoration draws over it. */
    private static int circles(RecyclerView list) {
        // The one-element array lets the anonymous Canvas count calls, since its override cannot
        // assign a local; the subclass counts drawCircle and draws nothing, and every other draw
        // call goes to the plain Canvas.
        int[] circles = {0};
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                circles[0]++;
            }
        };
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // The count covers every decoration, so a list with none, as on tab 0, gives 0.
            list.getItemDecorationAt(i).onDrawOver(canvas, list, new RecyclerView.State());
        }
        return circles[0];
    }

    @Test
    public void localAndGlobalNewsPageFromTheServerAlsoAfterATabSwitch() throws Exception {
        // Growing the global list to 36 before sign-in gives the global tab a first page of 30 and
        // six more to load.
        globalNews(36);
        AppFlow.signInToMain();
        // The stand-in's default location has 37 local news: a first page of 30, then 7 more on scrolling.
        AppFlow.waitFor(() -> count(page(0)) == 30);
        // Row 0 shows its picture, the stand-in's square of one colour (the hash of its path), not the placeholder.
        int colour = 0xFF000000 | ("/images/ber-01.png".hashCode() & 0xFFFFFF);
        AppFlow.waitFor(() -> {
            Drawable picture = ((ImageView) AppFlow.row(page(0), 0).findViewById(R.id.image)).getDrawable();
            // Pixel (0, 0) is enough because the picture is one colour throughout.
            return picture instanceof BitmapDrawable && ((BitmapDrawable) picture).getBitmap().getPixel(0, 0) == colour;
        });
        // The wait above already saw 30 rows, so this pass scrolls and expects 37.
        pageThrough(0, 30, 37);
        // Each tab shown again reloads its first page, and pages on from there.
        pageThrough(1, 30, 36);
        pageThrough(0, 30, 37);
        pageThrough(1, 30, 36);
    }

    @Test
    public void globalCardsPageOnWhenMoreNewsCameAfterAnEmptyPage() throws Exception {
        globalNews(30);
        AppFlow.signInToMain();
        pageThrough(1, 30, 30); // the second page is empty
        // loadingMore is private and read by reflection; the wait below lasts until it is false,
        // so the empty second page has finished loading before the server gets more news.
        Field loading = GlobalNewsFragment.class.getDeclaredField("loadingMore");
        loading.setAccessible(true);
        Fragment cards = MenuManager.newsFragment.getChildFragmentManager().findFragmentByTag("f1");
        AppFlow.waitFor(() -> {
            try {
                return !loading.getBoolean(cards);
            } catch (IllegalAccessException e) {
                // getBoolean throws the checked IllegalAccessException, which a BooleanSupplier
                // cannot declare, so it is wrapped as an AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
        // The server now holds six more global items; scrolling to the end again must fetch them,
        // even though the last fetch came back empty.
        globalNews(36);
        scrollToTheEnd(page(1));
        AppFlow.waitFor(() -> count(page(1)) == 36);
    }

    /** Copies of the server's first global news, up to that many in all. */
    private static void globalNews(int all) throws ReflectiveOperationException {
        JsonArray global = AppFlow.serverData().getAsJsonObject("news").getAsJsonArray("Global");
        // Each copy gets the id glob-n for n from size + 1 up to all, and nothing is added when
        // the list already holds that many. For example, 30 items and all = 36 add glob-31 to
        // glob-36.
        for (int i = global.size() + 1; i <= all; i++) {
            // deepCopy keeps the copy apart from item 0, so setting its id leaves the original
            // unchanged.
            JsonObject more = global.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", "glob-" + i);
            global.add(more);
        }
    }

    @Test
    public void aFavouriteToggledOnACardShowsInTheFavouritesAfterARestart() {
        MainActivity main = AppFlow.signInToMain();
        MenuManager.newsFragment.getBinding().pager.setCurrentItem(1, false);
        // Without globalNews the global tab holds the server's six items, all on the first page.
        AppFlow.waitFor(() -> count(page(1)) == 6);
        View card = AppFlow.row(page(1), 0);
        card.findViewById(R.id.favorite_button).performClick();

        // afterSignIn is called here without signIn, so the new launch must reach the main screen
        // with no login tap.
        main.finish();
        AppFlow.afterSignIn(AppFlow.launch());
        NewsFragment news = MenuManager.newsFragment;
        // Tapping the binding's imageView brings up the favourites fragment whose list is read
        // below.
        news.getBinding().imageView.performClick();
        RecyclerView favourites = news.favoriteFragment.getView().findViewById(R.id.recycler_view);
        AppFlow.waitFor(() -> count(favourites) == 1);
        TextView title = AppFlow.row(favourites, 0).findViewById(R.id.title);
        assertEquals("Quartalszahlen", title.getText().toString());
    }
}
