/*
 * Runs GetContactGroupsBlock directly, without a screen, and records what it emits. The test
 * checks that groups stored by a successful fetch are emitted first when a later fetch fails.
 * start brings up the server and sets a token. The test later sets the token to null so that the
 * next fetch ends in ERROR.
 */
package app.news.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import app.auth.LoginManager
import app.client.model.ContactGroup
import app.contacts.GetContactGroupsBlock
import app.contacts.ContactsViewModel
import app.repository.Resource
import app.repository.Status
import de.zenlevo.bkc.AppFlow
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Contact groups kept in the local store, read back as the app reads them when the server fails. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    @Before fun start() {
        AppFlow.start()
        LoginManager.accessToken = "standin-token-test"
    }

    @After fun stop() = AppFlow.stop()

    /** What GetContactGroupsBlock emits into the screen's live data. */
    private fun contactGroups(): List<Resource<List<ContactGroup>>> {
        val emitted = mutableListOf<Resource<List<ContactGroup>>>()
        runBlocking {
            // The hand-made LiveDataScope appends each emitted value to the list and reports the
            // last one as latestValue; emitSource throws, so the block must deliver through emit
            // alone.
            GetContactGroupsBlock(ContactsViewModel())(object : LiveDataScope<Resource<List<ContactGroup>>> {
                override val latestValue get() = emitted.lastOrNull()
                override suspend fun emit(value: Resource<List<ContactGroup>>) { emitted += value }
                override suspend fun emitSource(source: LiveData<Resource<List<ContactGroup>>>): DisposableHandle = error("unused")
            })
        }
        return emitted
    }

    @Test fun contactGroupsComeFirstFromTheStore() {
        val fetched = contactGroups().last()
        assertEquals(3, fetched.data!!.size)
        LoginManager.accessToken = null
        val offline = contactGroups()
        // Offline, the block emits SUCCESS with the stored groups, then LOADING, then ERROR from
        // the failed fetch, and the first value must carry the same data the online run ended
        // with.
        assertEquals(listOf(Status.SUCCESS, Status.LOADING, Status.ERROR), offline.map { it.status })
        assertEquals(fetched.data, offline[0].data)
    }
}
