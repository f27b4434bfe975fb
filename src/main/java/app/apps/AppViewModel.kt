/*
 * Loads the app list for one channel off the main thread: the repository is taken from the
 * application's dependency graph at construction, and loadApps runs the fetch object chosen for
 * the channel on the IO dispatcher and returns its Resource.
 */
package app.apps

import androidx.lifecycle.ViewModel
import app.client.model.AppItem
import app.di.ServiceLocator
import app.repository.AllAppsFetch
import app.repository.AppRepository
import app.repository.FavoriteAppsFetch
import app.repository.LatestAppsFetch
import app.repository.PopularAppsFetch
import app.repository.Resource
import de.zenlevo.bkc.BkcApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppViewModel : ViewModel() {

    lateinit var appRepo: AppRepository

    init {
        // The cast needs the graph to be a ServiceLocator, or construction throws.
        appRepo = (BkcApplication.dependencyGraph as ServiceLocator).appRepository.get()
    }

    /**
     * Used as an expression, this when must cover every AppChannel value, so a new channel will
     * not compile without a branch here.
     */
    suspend fun loadApps(channel: AppChannel): Resource<List<AppItem>> =
        when (channel) {
            AppChannel.FAVORITES -> withContext(Dispatchers.IO, FavoriteAppsFetch(appRepo, null) as suspend CoroutineScope.() -> Resource<List<AppItem>>)
            AppChannel.POPULAR -> withContext(Dispatchers.IO, PopularAppsFetch(appRepo, null) as suspend CoroutineScope.() -> Resource<List<AppItem>>)
            AppChannel.LATEST -> withContext(Dispatchers.IO, LatestAppsFetch(appRepo, null) as suspend CoroutineScope.() -> Resource<List<AppItem>>)
            AppChannel.ALL -> withContext(Dispatchers.IO, AllAppsFetch(appRepo, null) as suspend CoroutineScope.() -> Resource<List<AppItem>>)
        }
}
