package app

import androidx.lifecycle.LiveDataScope
import app.repository.Status
import com.microsoft.intune.mam.b_2

class LocationSelectionCollector(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: LiveDataScope<Boolean>) {
        val result = viewModel.locationRepo.getLocations()
        val data = result.data
        // Any non-success status or missing data emits false, so observers always get exactly one
        // Boolean.
        if (result.status == Status.SUCCESS && data != null) {
            collector.emit(b_2.e(data.locations) == null)
        } else {
            collector.emit(false)
        }
    }
}
