/*
 * Holds the news API client taken from the application's dependency graph and writes fetched pages
 * to the local store per tab. The loaders read the client through getWebService and call storeNews
 * after each fetch.
 */
package app.repository;

import app.client.NewsApi;
import app.client.model.News;
import app.di.ServiceLocator;
import app.news.NewsTab;
import app.news.database.NewsDatabase;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;

import de.zenlevo.bkc.BkcApplication;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsRepository {
    public NewsApi webService;

    public NewsRepository() {
        this.webService = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph())
                        .newsApi
                        .get();
    }

    /**
     * A missing client raises Kotlin's UninitializedPropertyAccessException instead of returning
     * null; the loaders catch it and return an ERROR result.
     */
    public final NewsApi getWebService() {
        NewsApi webService = this.webService;
        if (webService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            throw null;
        }

        return webService;
    }

    /**
     * Stores a successful result; the first page replaces the stored news of the tab.
     */
    public static final void storeNews(NewsRepository repository, Resource resource, int page, NewsTab newsTab) throws CouchbaseLiteException {
        // Only a SUCCESS resource with non-null data is written; any other status, or null data,
        // leaves the stored news unchanged.
        if (resource.status == Status.SUCCESS)
            if (resource.data != null) {
                if (page == 1) {
                    NewsDatabase database = NewsDatabase.INSTANCE;
                    List<News> list = (List<News>) resource.data;
                    // For page 1 the tab's Couchbase database, named by getDatabaseName, is
                    // deleted before the list is saved, so a refresh removes older contents; later
                    // pages are saved without deleting.
                    new Database(database.getDatabaseName(newsTab)).delete();
                    database.saveNewsItems(list, newsTab);
                } else
                    NewsDatabase.INSTANCE.saveNewsItems((List<News>) resource.data, newsTab);
            }
    }
}
