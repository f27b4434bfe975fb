package app.news;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuManager;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;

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
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    @Test
    public void localNewsLoadAndPageFromTheServer() {
        AppFlow.signInToMain();
        // The stand-in's default location has 37 local news: a first page of 30, then 7 more on scrolling.
        AppFlow.waitFor(() -> count(page(0)) == 30);
        RecyclerView local = page(0);
        row(local, 0);
        local.scrollBy(0, 100_000);
        AppFlow.waitFor(() -> count(local) == 37);
    }

    @Test
    public void aFavouriteToggledOnACardShowsInTheFavouritesAfterARestart() {
        MainActivity main = AppFlow.signInToMain();
        MenuManager.newsFragment.getBinding().pager.setCurrentItem(1, false);
        AppFlow.waitFor(() -> count(page(1)) == 6);
        View card = row(page(1), 0);
        card.findViewById(R.id.favorite_button).performClick();

        main.finish();
        AppFlow.afterSignIn(AppFlow.launch());
        NewsFragment news = MenuManager.newsFragment;
        news.getBinding().imageView.performClick();
        RecyclerView favourites = news.favoriteFragment.getView().findViewById(R.id.recycler_view);
        AppFlow.waitFor(() -> count(favourites) == 1);
        TextView title = row(favourites, 0).findViewById(R.id.title);
        assertEquals("Quartalszahlen", title.getText().toString());
    }
}
