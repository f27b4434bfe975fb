package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.auth.LoginManager;
import app.client.model.Location;
import app.client.model.LocationsList;
import app.di.ServiceLocator;
import app.news.NewsTab;
import app.news.database.NewsDatabase;
import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.BkcApplication;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repositories' rules against the stand-in server, through the ServiceLocator the app builds. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryRulesTest {
    { AppFlow.start(); }
    private final ServiceLocator graph = (ServiceLocator) BkcApplication.Companion.getDependencyGraph();

    @After
    public void stop() {
        AppFlow.stop();
    }

    /** Runs a fetch on IO as the view models do (withContext(IO, fetch)). */
    private static Resource run(Function2 fetch) throws InterruptedException {
        return (Resource) BuildersKt.runBlocking(Dispatchers.getIO(), fetch);
    }

    @Test
    public void pagesOfThirtyAndPageOneStartsAfresh() throws Exception {
        LoginManager.accessToken = "standin-token-test";
        NewsRepository repository = graph.newsRepository.get();
        Resource first = run(new LocalNewsLoader(repository, 1, null));
        assertEquals(Status.SUCCESS, first.status);
        assertEquals(30, ((java.util.List) first.data).size());
        assertEquals(7, ((java.util.List) run(new LocalNewsLoader(repository, 2, null)).data).size());
        assertEquals(37, NewsDatabase.loadNewsItems(NewsTab.LOCAL).size());
        run(new LocalNewsLoader(repository, 1, null));
        assertEquals(30, NewsDatabase.loadNewsItems(NewsTab.LOCAL).size());
    }

    @Test
    public void failedCallIsAnErrorAndKeepsTheStoredNews() throws Exception {
        LoginManager.accessToken = "standin-token-test";
        NewsRepository repository = graph.newsRepository.get();
        run(new GlobalNewsLoader(repository, 1, null));
        LoginManager.accessToken = null;
        Resource result = run(new GlobalNewsLoader(repository, 1, null));
        assertEquals(Status.ERROR, result.status);
        assertNull(result.data);
        assertEquals(6, NewsDatabase.loadNewsItems(NewsTab.GLOBAL).size());
    }

    @Test
    public void chosenLocationComesBackSelected() throws Exception {
        LoginManager.accessToken = "standin-token-test";
        LocationsRepository repository = graph.locationsRepository.get();
        Function2 load = (scope, continuation) -> repository.getLocations((kotlin.coroutines.Continuation) continuation);
        Location munich = ((LocationsList) run(load).data).getLocations().get(0).getLocations().get(1).getLocations().get(0);
        assertEquals(Status.SUCCESS, run(new SelectLocationFetch(repository, munich, null)).status);
        Location germany = ((LocationsList) run(load).data).getLocations().get(0);
        assertTrue(germany.getLocations().get(1).getLocations().get(0).getIsSelected());
        assertEquals(false, germany.getLocations().get(0).getIsSelected());
    }
}
