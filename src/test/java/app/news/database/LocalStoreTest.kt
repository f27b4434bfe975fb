package app.news.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import app.auth.LoginManager
import app.client.model.ContactGroup
import app.client.model.NewsItem
import app.contacts.ContactGroupsCollector
import app.contacts.ContactsViewModel
import app.di.ServiceLocator
import app.news.NewsTab
import app.news.NewsViewModel
import app.repository.Resource
import app.repository.Status
import app.repository.ZaldaTixLoader
import app.zaldatix.NewsFromDbLoader
import de.zenlevo.bkc.AppFlow
import de.zenlevo.bkc.BkcApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** News, favourites, quick news and contact groups kept in the local store, read back as the app reads them. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    @Before fun start() {
        AppFlow.start()
        LoginManager.accessToken = "standin-token-test"
    }

    @After fun stop() = AppFlow.stop()

    /** What ContactGroupsCollector emits into the screen's live data. */
    private fun contactGroups(): List<Resource<List<ContactGroup>>> {
        val emitted = mutableListOf<Resource<List<ContactGroup>>>()
        runBlocking {
            ContactGroupsCollector(ContactsViewModel())(object : LiveDataScope<Resource<List<ContactGroup>>> {
                override val latestValue get() = emitted.lastOrNull()
                override suspend fun emit(value: Resource<List<ContactGroup>>) { emitted += value }
                override suspend fun emitSource(source: LiveData<Resource<List<ContactGroup>>>): DisposableHandle = error("unused")
            })
        }
        return emitted
    }

    @Suppress("UNCHECKED_CAST")
    private fun quickNews() = runBlocking { withContext(Dispatchers.IO, NewsFromDbLoader(null) as suspend CoroutineScope.() -> List<NewsItem>) }

    @Test fun storedNewsAndFavouritesReadBack() {
        val viewModel = NewsViewModel()
        val global = runBlocking { viewModel.loadNews(NewsTab.GLOBAL) }.data!!
        assertEquals(global, NewsDatabase.loadNewsItems(NewsTab.GLOBAL))
        viewModel.setFavorite(global[2], false)
        assertEquals(listOf(global[2]), NewsDatabase.loadNewsItems(NewsTab.FAVORITE))
        viewModel.setFavorite(global[2], true)
        assertEquals(emptyList<Any>(), NewsDatabase.loadNewsItems(NewsTab.FAVORITE))
    }

    @Test fun contactGroupsComeFirstFromTheStore() {
        val fetched = contactGroups().last()
        assertEquals(3, fetched.data!!.size)
        LoginManager.accessToken = null
        val offline = contactGroups()
        assertEquals(listOf(Status.SUCCESS, Status.LOADING, Status.ERROR), offline.map { it.status })
        assertEquals(fetched.data, offline[0].data)
    }

    @Test fun logoutClearsTheStores() {
        val viewModel = NewsViewModel()
        val local = runBlocking { viewModel.loadNews(NewsTab.LOCAL) }.data!!
        viewModel.setFavorite(local[0], false)
        contactGroups()
        val repository = (BkcApplication.dependencyGraph as ServiceLocator).newsRepository.get()
        @Suppress("UNCHECKED_CAST")
        runBlocking { withContext(Dispatchers.IO, ZaldaTixLoader(repository, 1, null) as suspend CoroutineScope.() -> Resource<List<NewsItem>>) }
        assertEquals(5, quickNews().size)

        (RuntimeEnvironment.getApplication() as BkcApplication).logout()
        AppFlow.waitFor { NewsDatabase.loadNewsItems(NewsTab.LOCAL).isEmpty() && quickNews().isEmpty() }
        assertEquals(emptyList<Any>(), NewsDatabase.loadNewsItems(NewsTab.FAVORITE))
        LoginManager.accessToken = null
        assertEquals(Status.LOADING, contactGroups()[0].status)
    }
}
