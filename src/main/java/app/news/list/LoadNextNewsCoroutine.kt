/*
 * Fetches the next page of news for the fragment's mode on the IO dispatcher. It appends the page
 * to the adapter and bumps the fragment's page counter on the main thread, but only for a SUCCESS
 * result with items.
 */
package app.news.list

import app.repository.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewsListFragment.loadNextNews(pageNumber: Int) {
    withContext<Unit>(Dispatchers.IO) {
        val resource = viewModel.loadNextNews(pageNumber, mode)



        when (resource.status) {
            Status.SUCCESS -> {

                if (resource.data?.isNotEmpty() == true) {
                    // Append the page to the list on the main thread
                    withContext(Dispatchers.Main) {
                        adapter.news.addAll(resource.data)
                        adapter.notifyDataSetChanged()
                        page++
                    }


                }
            }

            else -> {}
        }
    }
}
