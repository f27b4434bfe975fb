/*
 * Emits a LOADING resource with no data into a LiveData builder scope, then emits the resource
 * returned by the view model's location repository.
 */
package app.locationselect

import androidx.lifecycle.LiveDataScope
import app.client.model.LocationsList
import app.repository.Resource
import app.repository.Status

class LoadLocationsCoroutine(private val viewModel: LocationSelectViewModel) : suspend (LiveDataScope<Resource<LocationsList?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<LocationsList?>>) {
           // Observers get a loading state before the repository call starts.
           scope.emit(Resource(Status.LOADING, null, null))

            val response = viewModel.locationRepository.getLocations()

            scope.emit(response)

        }

}
