package app.landing

import app.repository.MobileLandingPagesFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 class MobileLandingPagesInitCoroutine(private val viewModel: MobileLandingPagesViewModel) {

    suspend fun run() {
        val landingPages = viewModel.landingPages
        val repo = viewModel.repo
        // Only the fetch runs on IO; the assignment below runs back on the caller's dispatcher.
        val flow = withContext(Dispatchers.IO) {
            MobileLandingPagesFetch(repo)
        }
        landingPages.value = flow
    }
}
