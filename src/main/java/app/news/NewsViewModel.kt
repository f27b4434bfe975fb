/*
 * Supplies news for each tab to the UI and toggles favorites. news() wraps GetNewsBlock in a
 * liveData builder, which calls back into loadNews for the first page. loadNextNews fetches later
 * pages with the same loaders on the IO dispatcher. Favorites live in their own local Couchbase
 * Lite database, which setFavorite writes to and deletes from.
 */
package app.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.client.model.News
import app.di.ServiceLocator
import app.news.database.NewsDatabase
import app.repository.GlobalNewsLoader
import app.repository.LocalNewsLoader
import app.repository.MyNewsLoader
import app.repository.NewsByChannelLoader
import app.repository.NewsRepository
import app.repository.Resource
import app.repository.Status
import com.couchbase.lite.Database
import com.couchbase.lite.MutableDocument
import de.zenlevo.bkc.BkcApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsViewModel : ViewModel() {

    lateinit var newsRepo: NewsRepository

    init {
        // The repository is taken from the application's dependency graph at construction. The
        // cast fails if that graph is not a ServiceLocator.
        newsRepo = (BkcApplication.dependencyGraph as ServiceLocator).newsRepository.get()
    }

    suspend fun loadNews(category: NewsTab) = when (category) {
        // Each loader is cast to a suspending block and run on the IO dispatcher for page 1.
        // Because this when is an expression over the enum, adding a NewsTab value stops
        // compilation until it is handled here.
        NewsTab.LOCAL -> withContext(Dispatchers.IO, LocalNewsLoader(newsRepo, 1, null) as suspend CoroutineScope.() -> Resource<List<News>>)
        NewsTab.GLOBAL -> withContext(Dispatchers.IO, GlobalNewsLoader(newsRepo, 1, null) as suspend CoroutineScope.() -> Resource<List<News>>)
        NewsTab.MY_NEWS -> withContext(Dispatchers.IO, MyNewsLoader(newsRepo, 1, null) as suspend CoroutineScope.() -> Resource<List<News>>)
        NewsTab.MAGAZIN -> withContext(Dispatchers.IO, NewsByChannelLoader(newsRepo, 1, null) as suspend CoroutineScope.() -> Resource<List<News>>)
        // For FAVORITE, GetNewsBlock still emits the stored items and LOADING before this throws
        // IllegalStateException.
        NewsTab.FAVORITE -> {
            error("cannot load favorites, only local")
        }
    }

    /** The tab's news: the stored ones first (when there are any), then LOADING, then the first page from the backend. */
    fun news(tab: NewsTab) = liveData { GetNewsBlock(this@NewsViewModel, tab)(this) }

    suspend fun loadNextNews(page: Int, category: NewsTab): Resource<List<News>> {
        return when (category) {
            NewsTab.LOCAL -> withContext(Dispatchers.IO, LocalNewsLoader(newsRepo, page, null) as suspend CoroutineScope.() -> Resource<List<News>>)
            NewsTab.GLOBAL -> withContext(Dispatchers.IO, GlobalNewsLoader(newsRepo, page, null) as suspend CoroutineScope.() -> Resource<List<News>>)
            NewsTab.MY_NEWS -> withContext(Dispatchers.IO, MyNewsLoader(newsRepo, page, null) as suspend CoroutineScope.() -> Resource<List<News>>)
            NewsTab.MAGAZIN -> withContext(Dispatchers.IO, NewsByChannelLoader(newsRepo, page, null) as suspend CoroutineScope.() -> Resource<List<News>>)
            // Favorites have no remote pages, so paging through them yields an empty success.
            NewsTab.FAVORITE -> return Resource(Status.SUCCESS, emptyList(), null)
        }
    }

    /**
     * wasFavorite is the state before the toggle: true removes the stored copy, and false saves
     * the news under its id.
     */
    fun setFavorite(news: News, wasFavorite: Boolean) {
        if (wasFavorite) {
            val db = Database(NewsDatabase.getDatabaseName(NewsTab.FAVORITE))
            val doc = db.getDocument(news.id)
            // A missing document is skipped, so removing an absent favorite does nothing.
            doc?.let {
                db.delete(it)
            }
            db.close()
        } else {
            val doc = MutableDocument(news.id)
            doc.setData(with(NewsDatabase) { news.serializeToMap() })
            val db = Database(NewsDatabase.getDatabaseName(NewsTab.FAVORITE))
            db.save(doc)
            db.close()
        }
    }
}
