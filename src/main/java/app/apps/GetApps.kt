/*
 * Wraps loadApps in LiveData, emitting LOADING with null fields first, then the fetched result.
 */
package app.apps

import androidx.lifecycle.liveData
import app.client.model.AppItem
import app.repository.Resource
import app.repository.Status

fun AppViewModel.getApps(channel: AppChannel) = liveData<Resource<List<AppItem>>> {
    emit(Resource(Status.LOADING, null, null))
    val apps = loadApps(channel = channel)
    emit(apps)
}
