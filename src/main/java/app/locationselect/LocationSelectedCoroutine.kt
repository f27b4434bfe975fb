package app.locationselect

import androidx.lifecycle.LiveDataScope
import app.client.model.Location
import app.repository.Resource
import app.repository.SelectLocationFetch
import app.repository.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationSelectedCoroutine(private val viewModel: LocationSelectViewModel, private val location: Location) : suspend (LiveDataScope<Resource<Void?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Void?>>) {
        scope.emit(Resource(Status.LOADING, null, null))
        // The fetch blocks, so it runs on the IO dispatcher rather than the collector's thread;
        // the result is emitted back on the original context.
        val response = withContext(Dispatchers.IO) {
            (SelectLocationFetch(viewModel.locationRepository, location, null) as suspend CoroutineScope.() -> Resource<Void?>)
                .invoke(this)
        }

        scope.emit(response)
    }
}
