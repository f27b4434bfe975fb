/*
 * Feeds a tab's news into a LiveData scope: the stored items if there are any, then LOADING, then
 * the view model's first-page load.
 */
package app.news

import androidx.lifecycle.LiveDataScope
import app.client.model.News
import app.news.database.NewsDatabase
import app.repository.Resource
import app.repository.Status

class GetNewsBlock(
    private val viewModel: NewsViewModel,
    private val category: NewsTab
) {

    suspend operator fun invoke(scope: LiveDataScope<Resource<List<News>>>) {
        // load from database first
        val newsFromDb = NewsDatabase.loadNewsItems(category)
        // An empty store skips this emission, so observers see LOADING first.
        if (newsFromDb.isNotEmpty()) {
            scope.emit(Resource(Status.SUCCESS, newsFromDb, null))
        }
        scope.emit(Resource(Status.LOADING, null, null))

        scope.emit(viewModel.loadNews(category))
    }
}
