/*
 * A suspend function object that, when invoked, runs MobileLandingPagesFetch against the view
 * model's repository (with null as the second argument) on Dispatchers.IO. It then stores the
 * returned Resource in viewModel.items.
 */
package app.landing

import app.client.model.MobileLandingPage
import app.repository.MobileLandingPagesFetch
import app.repository.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 class MobileLandingPagesInitCoroutine(private val viewModel: MobileLandingPagesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val landingPages = viewModel.items
        val repo = viewModel.repository
        val result = withContext(Dispatchers.IO) {
            (MobileLandingPagesFetch(repo, null) as suspend CoroutineScope.() -> Resource<List<MobileLandingPage>>)(this)
        }
        // Runs after withContext returns, so the assignment happens back on the caller's
        // dispatcher.
        landingPages.value = result
    }
}
