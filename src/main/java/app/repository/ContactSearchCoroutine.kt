/*
 * Runs a contact search as a suspend block over a LiveDataScope: it emits a loading resource with
 * an empty list first, then the search result.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import app.client.model.Person
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactSearchCoroutine(
    private val viewModel: ContactSearchViewModel,
    private val query: String
) : suspend (LiveDataScope<Resource<List<Person>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<List<Person>>>) = with(scope) {

        emit(Resource(Status.LOADING,  emptyList(), null  ))

        val searchRepository = viewModel.repository

        // The loader runs on the IO dispatcher, which keeps the search off the caller's thread.
        val result =
            withContext(Dispatchers.IO) {
                SearchUsersLoader(
                    searchRepository,
                    query, null
                ).invoke(this, null) as Resource<List<Person>>
            }

        emit(result)

    }
}
