package app

import androidx.lifecycle.LiveDataScope
import app.repository.Status
import de.zenlevo.bkc.util.Helpers

class LocationSelectionCollector(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: LiveDataScope<Boolean>) {
        val result = viewModel.locationRepo.getLocations()
        val data = result.data
        // Any non-success status or missing data emits false, so observers always get exactly one
        // Boolean.
        if (result.status == Status.SUCCESS && data != null) {
            collector.emit(Helpers.selectedLocation(data.locations) == null)
        } else {
            collector.emit(false)
        }
    }
}
