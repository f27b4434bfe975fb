/*
 * Suspend block for a liveData builder that emits the GraphUser data of the settings view model's
 * graph repository, fetched by UserDataFetch, after a LOADING value with no data.
 */
package app.settings

import androidx.lifecycle.LiveDataScope
import app.graph.GraphUser
import app.repository.Resource
import app.repository.Status
import app.repository.UserDataFetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * It keeps only the view model, so the repository is read each time invoke runs.
 */
class GetUserDataBlock(private val viewModel: SettingsViewModel) : suspend (LiveDataScope<Resource<GraphUser>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<GraphUser>>) {
        scope.emit(Resource(Status.LOADING, null, null))
        // The Graph fetch runs on the IO dispatcher, and its result is emitted after the LOADING
        // value.
        scope.emit(withContext(Dispatchers.IO, UserDataFetch(viewModel.graphRepository, null) as suspend CoroutineScope.() -> Resource<GraphUser>))
    }
}
