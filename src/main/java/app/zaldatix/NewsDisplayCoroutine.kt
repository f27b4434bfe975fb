/*
 * Loads news into a ZaldaTixFragment: on the IO dispatcher it calls the view model's fetchNews,
 * then reads items through NewsFromDbLoader, and finally switches to the main dispatcher to fill
 * the adapter or show the empty text.
 */
package app.zaldatix

import android.view.View
import app.client.model.NewsItem
import com.bbraun.bkc.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsDisplayCoroutine(
    public val fragment: ZaldaTixFragment
) {
    // Loads whole news display
    public suspend operator fun invoke() = withContext(Dispatchers.IO) {
        NewsLoadCoroutine(
            fragment
        ).invoke()
    }

    class NewsLoadCoroutine(
        private val fragment: ZaldaTixFragment
    ) {
        suspend operator fun invoke() {
            // Fails early if the view model has not been set yet
            fragment.viewModel.fetchNews()
            val news = withContext(Dispatchers.IO, NewsFromDbLoader(null) as suspend CoroutineScope.() -> List<NewsItem>)
            // Adapter and view changes must run on the main thread, so the UI step switches back
            // to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                NewsUiUpdate(
                    fragment,
                    news
                ).invoke()
            }
        }

        // Shows the loaded news or the empty-list hint
        class NewsUiUpdate(
            private val fragment: ZaldaTixFragment,
            private val list: List<NewsItem>
        ) {
            public operator fun invoke() {
                if (list.isNotEmpty()) {
                    fragment.adapter.updateItems(list)
                    fragment.binding.emptyContainer.visibility = View.GONE
                } else {
                    // For an empty list the progress indicator is hidden and the failure text is
                    // set, while the empty container stays visible.
                    fragment.binding.progressIndicator.visibility = View.GONE
                    fragment.binding.emptyText
                        .setText(fragment.getString(R.string.news_loading_failed_no_news))
                }
            }
        }
    }
}
