/*
 * Feeds the contacts screen with contact groups, cached ones first. It reads every document of the
 * contactsDb database, which NewsDatabase.replaceContactGroups fills, and turns each back into a
 * ContactGroup through NewsDatabase.gson. It emits those groups when there are any, then LOADING,
 * and finally the result of ContactGroupsFetch on the view model's repository.
 */
package app.contacts

import androidx.lifecycle.LiveDataScope
import app.client.model.ContactGroup
import app.news.database.GroupTypeToken
import app.news.database.NewsDatabase
import app.repository.ContactGroupsFetch
import app.repository.Resource
import app.repository.Status
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetContactGroupsBlock(val viewModel: ContactsViewModel) : suspend (LiveDataScope<Resource<List<ContactGroup>>>) -> Unit {
    /**
     * With an empty local store, the first emission is LOADING. A non-empty store emits SUCCESS
     * first.
     */
    override suspend fun invoke(emitter: LiveDataScope<Resource<List<ContactGroup>>>) {
        // Locally stored groups are emitted first, then loading, then the fetched result
        val db = Database("contactsDb")
        // The database is closed also when the query or a conversion throws.
        val contactGroups = try {
            // SelectResult.all() returns each row as one dictionary keyed by the database name, so
            // the document's properties are its only value.
            val docs = QueryBuilder.select(SelectResult.all())
                .from(DataSource.database(db))
                .execute()
            docs.mapNotNull {
                // Each row's first value is taken as the group's map. Rows where it is not a map are
                // dropped.
                val map = it.toMap().values.firstOrNull() as? Map<*, *>
                // The map goes through a JSON tree so that the Gson date format that wrote it also
                // reads it back.
                map?.let { _map ->
                    NewsDatabase.gson.fromJson<ContactGroup>(
                        NewsDatabase.gson.toJsonTree(_map),
                        GroupTypeToken().type
                    )
                }
            }
        } finally {
            db.close()
        }
        if (contactGroups.isNotEmpty()) emitter.emit(Resource(Status.SUCCESS, contactGroups, null))
        // LOADING carries an empty list, not the cached groups.
        emitter.emit(Resource(Status.LOADING, emptyList(), null))
        val contactsRepo = viewModel.repository
        // The fetch runs on the IO dispatcher. Its Resource is emitted exactly as returned.
        val result = withContext(Dispatchers.IO, ContactGroupsFetch(contactsRepo, null) as suspend CoroutineScope.() -> Resource<List<ContactGroup>>)
        // The fetched Resource replaces the cached list; the two are not merged.
        emitter.emit(result)
    }
}
