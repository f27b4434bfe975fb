/*
 * Shows a paged list of news for one NewsTab mode, which newInstance stores in the arguments and
 * onViewCreated reads back. onViewCreated wires the view model, adapter, empty-list hint and a
 * scroll listener that launches loadNextNews near the end of the list. The page and
 * isLoadingNextPage fields are shared with that extension and keep loads to one at a time. For
 * tabs other than FAVORITE, onPageSelected resets the list and observes the view model, while
 * updateFavorites fills the list from a given favorites list. A banner is visible only inside a
 * fixed time window, which is rechecked on view creation and each resume.
 */
package app.news.list

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.model.News
import app.graph.EmptyListObserver
import app.news.NewsPage
import app.news.NewsTab
import app.news.NewsViewModel
import app.news.GetNewsBlock
import app.ui.binding.ArrowTitleBinding
import app.ui.binding.FragmentNewsListBinding
import com.bbraun.bkc.R
import de.zenlevo.bkc.util.Helpers.isEmpty
import de.zenlevo.bkc.util.Helpers.showIf
import de.zenlevo.bkc.util.Helpers.viewBinding
import de.zenlevo.bkc.webview.WebViewActivity
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewsListFragment : Fragment(R.layout.fragment_news_list), NewsPage {

    /**
     * Built by NewsListBinder below through the viewBinding delegate.
     */
    val binding: FragmentNewsListBinding by viewBinding(NewsListBinder)
    /**
     * Pages up to this number count as already in the adapter. The scroll listener only asks for
     * higher ones, and loadNextNews raises it by one after each non-empty page.
     */
    internal var page = 1
    /**
     * Set before a next-page coroutine starts and cleared when it ends, so scroll events in
     * between start no second load.
     */
    internal var isLoadingNextPage = false


    /**
     * Parent of every next-page coroutine, so cancelling it in onDestroy also cancels loads that
     * are still running.
     */
    private var scope = Job()
    /**
     * Must run after onViewCreated, because it uses mode, adapter, viewModel and
     * viewLifecycleOwner. For favorites nothing is reset here.
     */
    override fun onPageSelected() {
        if (mode != NewsTab.FAVORITE) {
            page = 1
            isLoadingNextPage = false
            adapter.news.clear()
            adapter.notifyDataSetChanged()
            viewModel.news(mode).observe(viewLifecycleOwner, NewsStateObserver<Any>(this))
        }
    }


    /**
     * These three are set in onViewCreated; reading any of them earlier throws.
     */
    internal lateinit var viewModel: NewsViewModel
    lateinit var adapter: NewsListAdapter
    internal lateinit var mode: NewsTab

    /**
     * Both bounds are inclusive and use the device's default time zone, since Calendar.getInstance
     * returns a calendar in that zone.
     */
    private fun updateBalanceSheetViolator() {
        val banner = binding.balanceSheetPresentationViolator.root
        val startCal = Calendar.getInstance()
        startCal.set(2023, 2, 22, 13, 50, 0)
        val endCal = Calendar.getInstance()
        endCal.set(2023, 2, 22, 15, 15, 0)


        val shouldShow = System.currentTimeMillis() >= startCal.timeInMillis &&
                System.currentTimeMillis() <= endCal.timeInMillis

        banner.visibility = if (shouldShow) View.VISIBLE else View.GONE

        binding.balanceSheetPresentationViolator.root.setOnClickListener(EventsLinkClickListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
        adapter = NewsListAdapter(this)

        // Only newInstance puts the mode here. Without it the !! throws, and a name that is not a
        // NewsTab makes valueOf throw.
        mode = NewsTab.valueOf(arguments?.getString(ARG_NEWS_MODE)!!)

        binding.recyclerView.adapter = adapter
        // The hint reads as loading until the first items arrive.
        binding.emptyListHintText.setText(R.string.news_loading)
        // On each change the observer reports, the hint is shown only while the adapter holds no
        // items.
        adapter.registerAdapterDataObserver(EmptyListObserver {
            binding.emptyListHint.showIf(adapter.isEmpty)

        })

        // Favorites start with no hint; updateFavorites decides what to show later.
        if (mode == NewsTab.FAVORITE) {


            with(binding) {
                emptyListHint.visibility = View.GONE
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = binding.recyclerView.layoutManager as LinearLayoutManager


                // Loads once the last visible row is within three of the end. For example, with 30
                // items, last visible index 27 gives 27 + 3 = 30 >= 30.
                if ((lm.findLastVisibleItemPosition() + 3) >= adapter.itemCount) // Load next page of data
                {
                    if (!isLoadingNextPage) {
                        // Assumes pages of 30. For example, 30 items give page 2 and 45 items give
                        // 45 / 30 + 1 = 2, so a partial page never asks for a page number above
                        // the current one.
                        val pageNumber = (adapter.itemCount / 30) + 1
                        // Skips when this page is already appended. For example, with 30 items and
                        // page 1, 2 > 1 loads page 2, after which page becomes 2 and the same
                        // count asks nothing.
                        if (pageNumber > page) {
                            isLoadingNextPage = true
                            // Runs on Main so the flag is cleared on the UI thread; loadNextNews
                            // moves to IO itself.
                            CoroutineScope(scope + Dispatchers.Main).launch {
                                loadNextNews(pageNumber)
                                // The load ends here, whether the page brought news, none or an error, so a
                                // later scroll asks again.
                                isLoadingNextPage = false
                            }
                        }
                    }
                }
            }
        })
        updateBalanceSheetViolator()

    }

    override fun setFavoriteIds(ids: List<String?>) {
        adapter.setSelectedIds(ids)
    }


    /**
     * An empty list shows the favorites-empty text without spinner and hides the list. Otherwise
     * all given items are marked selected and a new copy from toList is handed to the adapter.
     */
    fun updateFavorites(favs: List<News>) {
        if (favs.isEmpty()) {
            binding.emptyListHint.visibility = View.VISIBLE
            binding.emptyListHintText.visibility = View.VISIBLE
            binding.emptyListHintSpinner.visibility = View.GONE
            binding.emptyListHintText.text = getString(R.string.news_favorites_empty)
            binding.recyclerView.visibility = View.GONE

        } else {
            binding.emptyListHint.visibility = View.GONE
            binding.emptyListHintText.visibility = View.GONE
            binding.emptyListHintSpinner.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.setSelectedIds(favs.map { it.id })
            adapter.submitNews(favs.toList())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Rechecks the banner so it appears or disappears when the user comes back during or after the
     * window.
     */
    override fun onResume() {
        super.onResume()
        updateBalanceSheetViolator()
    }

    companion object {
        private const val ARG_NEWS_MODE = "ARG_NEWS_MODE"

        /**
         * Stores the tab by its enum name, which onViewCreated turns back with valueOf.
         */
        fun newInstance(mode: NewsTab): NewsListFragment = NewsListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_NEWS_MODE, mode.name)
            }
        }
    }


    /**
     * Opens a fixed page in WebViewActivity, started from the tapped view's context.
     */
    internal object EventsLinkClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            val context = v.context


            WebViewActivity.start(context, "https://fiscal-year-event.example/FiscalYear2022")
        }
    }

    /**
     * Looks up each required view and throws NullPointerException with the resource name if one is
     * missing. The root cast fails unless the layout root is a ConstraintLayout.
     */
    private object NewsListBinder : (View) -> FragmentNewsListBinding {
        override fun invoke(view: View): FragmentNewsListBinding {
            val violatorView = view.findViewById<View?>(R.id.balance_sheet_presentation_violator)
                ?: run {
                    val resourceName = view.resources.getResourceName(R.id.balance_sheet_presentation_violator)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            val balanceSheetViolator = ArrowTitleBinding.bind(violatorView)
            val emptyListHint = view.findViewById<LinearLayout?>(R.id.empty_list_hint) ?: run {
                val resourceName = view.resources.getResourceName(R.id.empty_list_hint)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val emptyListHintSpinner = view.findViewById<ProgressBar?>(R.id.empty_list_hint_spinner)
                ?: run {
                    val resourceName =
                        view.resources.getResourceName(R.id.empty_list_hint_spinner)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            val emptyListHintText = view.findViewById<TextView?>(R.id.empty_list_hint_text) ?: run {
                val resourceName = view.resources.getResourceName(R.id.empty_list_hint_text)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val loadingView = view.findViewById<FrameLayout?>(R.id.loading_view) ?: run {
                val resourceName = view.resources.getResourceName(R.id.loading_view)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val recyclerView = view.findViewById<RecyclerView?>(R.id.recycler_view) ?: run {
                val resourceName = view.resources.getResourceName(R.id.recycler_view)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return FragmentNewsListBinding(
                (view as ConstraintLayout),
                balanceSheetViolator,
                emptyListHint,
                emptyListHintSpinner,
                emptyListHintText,
                loadingView,
                recyclerView
            )
        }
    }
}
