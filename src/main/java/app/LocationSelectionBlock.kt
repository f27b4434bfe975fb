/*
 * Decides whether the location selection must open: it loads the locations through the view
 * model's repository and emits true only when the load succeeded and Helpers.selectedLocation
 * finds no selected location.
 */
package app

import androidx.lifecycle.LiveDataScope
import app.repository.Status
import de.zenlevo.bkc.util.Helpers

class LocationSelectionBlock(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(scope: LiveDataScope<Boolean>) {
        val result = viewModel.locationRepo.getLocations()
        val data = result.data
        // Any non-success status or missing data emits false, so observers always get exactly one
        // Boolean.
        if (result.status == Status.SUCCESS && data != null) {
            scope.emit(Helpers.selectedLocation(data.locations) == null)
        } else {
            scope.emit(false)
        }
    }
}
