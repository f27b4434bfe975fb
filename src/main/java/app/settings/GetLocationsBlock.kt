/*
 * Suspend block for a liveData builder that emits the settings view model's locations, as a
 * Resource, after a LOADING value.
 */
package app.settings

import androidx.lifecycle.LiveDataScope
import app.client.model.LocationsList
import app.repository.Resource
import app.repository.Status

class GetLocationsBlock(private val viewModel: SettingsViewModel) : suspend (LiveDataScope<Resource<LocationsList>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<LocationsList>>) {
        // LOADING goes out first so observers can show progress before the repository call
        // returns.
        scope.emit(Resource(Status.LOADING, null, null))
        // This call runs on the builder's dispatcher; unlike GetUserDataBlock, there is no switch
        // to IO.
        scope.emit(viewModel.locationRepository.getLocations())
    }
}
