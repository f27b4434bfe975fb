package app.repository

import androidx.lifecycle.LiveDataScope
import app.client.model.Person
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactSearchCoroutine(
    private val repository: AppViewModel,
    private val query: String
) {
    public suspend operator fun LiveDataScope<Resource<List<Person>>>.invoke() {

        // LOADING with an empty list goes out first, so observers can react before the search
        // returns.
        emit(Resource(Status.LOADING,  emptyList(), null  ))

        val r = repository.searchRepo

        val searchContactsLoader =
            withContext(Dispatchers.IO) {
                SearchUsersLoader(
                    r,
                    query
                ).invoke()
            }

        // The loader's result is emitted as is, whatever its status.
        emit(searchContactsLoader)

    }
}
