/*
 * Calls NewsRepository through the dependency graph the application builds. The check is that a
 * failing global-news fetch returns an error, while the items stored by an earlier successful
 * fetch stay in NewsDatabase. run executes a loader on Dispatchers.IO inside runBlocking and casts
 * its result to Resource.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.auth.LoginManager;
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
    /**
     * The instance initializer above runs before this field, in textual order, so the server is
     * started before the graph is read.
     */
    private final ServiceLocator graph = (ServiceLocator) BkcApplication.Companion.getDependencyGraph();

    @After
    public void stop() {
        AppFlow.stop();
    }

    /** Runs a fetch on IO as the view models do (withContext(IO, fetch)). */
    private static Resource run(Function2 fetch) throws InterruptedException {
        // runBlocking blocks the test thread until the coroutine completes and returns the
        // Function2's result, so the checks after each call see its finished effects.
        return (Resource) BuildersKt.runBlocking(Dispatchers.getIO(), fetch);
    }

    @Test
    public void failedCallIsAnErrorAndKeepsTheStoredNews() throws Exception {
        LoginManager.accessToken = "standin-token-test";
        NewsRepository repository = graph.newsRepository.get();
        run(new GlobalNewsLoader(repository, 1, null));
        // With no token the second call fails; both the null data and the six stored items must
        // hold afterwards.
        LoginManager.accessToken = null;
        Resource result = run(new GlobalNewsLoader(repository, 1, null));
        assertEquals(Status.ERROR, result.status);
        assertNull(result.data);
        assertEquals(6, NewsDatabase.loadNewsItems(NewsTab.GLOBAL).size());
    }
}
