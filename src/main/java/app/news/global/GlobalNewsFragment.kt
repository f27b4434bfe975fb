/*
 * Shows the global news tab as a full-screen, page-snapping list that fills from the view model
 * and grows one page at a time as the user scrolls to its end. Opening the tab through
 * onPageSelected or onHiddenChanged clears the adapter and calls loadNews, which resets paging and
 * observes the first page. The scroll listener then fetches later pages on a background dispatcher
 * and appends them on the main thread. currentPage and loadingMore are shared by these paths and
 * keep duplicate page requests from starting. A banner that is visible only within a fixed time
 * frame is re-checked on view creation and on every resume.
 */
package app.news.global

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.graph.EmptyListObserver
import app.news.NewsPage
import app.news.NewsTab
import app.news.NewsViewModel
import app.pageindicator.PageIndicatorDecoration
import app.repository.Status
import app.ui.binding.ArrowTitleBinding
import app.ui.binding.FragmentNewsListBinding as FragmentFullscreenRecyclerviewBinding
import com.bbraun.bkc.R
import de.zenlevo.bkc.util.Helpers.copied
import de.zenlevo.bkc.util.Helpers.isEmpty
import de.zenlevo.bkc.util.Helpers.showIf
import de.zenlevo.bkc.util.Helpers.viewBinding
import de.zenlevo.bkc.webview.WebViewActivity
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalNewsFragment : Fragment(R.layout.fragment_fullscreen_recyclerview), NewsPage {

	/**
	 * Stores the new ids, then resubmits every current item passed through copied(), so the list
	 * is redrawn against the new selection.
	 */
	override fun setFavoriteIds(ids: List<String>) {
		adapter.selectedIds = ids
		adapter.submitNews(adapter.news.map { it.copied() })
	}

	/**
	 * Empties the list before reloading, so items from earlier pages do not mix with the fresh
	 * first page.
	 */
	override fun onPageSelected() {
		adapter.news.clear()
		adapter.notifyDataSetChanged()

		loadNews()
	}

	private val binding by viewBinding(ViewBinder)
	/**
	 * Assigned in onViewCreated; loadNews and the scroll listener both read it.
	 */
	lateinit var viewModel: NewsViewModel

	/**
	 * Highest page already in the adapter; it starts at 1 because loadNews delivers the first
	 * page.
	 */
	private var currentPage = 1
	/**
	 * True while a next-page request is in flight, so repeated scroll callbacks at the end of the
	 * list start only one request.
	 */
	private var loadingMore = false
	/**
	 * Parent job of every paging coroutine; cancelling it in onDestroy stops any request still
	 * running.
	 */
	private var scope = Job()

	private lateinit var adapter: GlobalNewsAdapter
	private lateinit var pagerDecorator: PageIndicatorDecoration

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
		adapter = GlobalNewsAdapter(this@GlobalNewsFragment)
		pagerDecorator = PageIndicatorDecoration(view.context)

		// PagerSnapHelper makes each item settle as a full page, and the decoration draws the page
		// indicator.
		binding.recyclerView.apply {
			PagerSnapHelper().attachToRecyclerView(this)
			adapter = this@GlobalNewsFragment.adapter
			addItemDecoration(pagerDecorator)
		}
		binding.emptyListHintText.text = getString(R.string.news_loading)

		// The hint's visibility is recomputed from the adapter contents on every data change.
		adapter.registerAdapterDataObserver(EmptyListObserver {
			binding.emptyListHint.showIf(adapter.isEmpty)
		})

		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				val lm = binding.recyclerView.layoutManager as LinearLayoutManager
				// Load the next page once the last item has been reached
				if (lm.findLastVisibleItemPosition() + 1 == adapter.itemCount) {
					if (!loadingMore) {
						// With 60 items this gives 60 / 30 + 1 = 3, a new page. With 45 items and
						// currentPage 2 it gives 2, which is not above currentPage, so no request
						// is made.
						val requestedPage = adapter.itemCount / 30 + 1
						if (requestedPage > currentPage) {
							loadingMore = true
							CoroutineScope(scope + Dispatchers.Main).launch {
								// The network call runs off the main thread, and only the adapter
								// update switches back to Main, where views must be touched.
								withContext(Dispatchers.Default) {
									val response = viewModel.loadNextNews(requestedPage, NewsTab.GLOBAL)
									if (response.status == Status.SUCCESS) {
										val resultNews = response.data
										if (!resultNews.isNullOrEmpty()) {
											withContext(Dispatchers.Main) {
												adapter.news.addAll(resultNews)
												adapter.notifyDataSetChanged()
												// Advances only when a non-empty page arrived, so
												// after an empty or failed page the same page is
												// requested again on the next scroll.
												currentPage++
											}
										}
									}
								}
								// The load ends here, whether the page brought news, none or an error, so a
								// later scroll asks again.
								loadingMore = false
							}
						}
					}
				}
			}
		})

		updateBalanceSheetViolator()
	}

	/**
	 * Resets the paging state, then observes the first page. Error and loading results only adjust
	 * the hint, while a success replaces the whole list.
	 */
	private fun loadNews() {
		currentPage = 1
		loadingMore = false
		viewModel.news(NewsTab.GLOBAL).observe(viewLifecycleOwner) {
			if (it != null) {
				when (it.status) {
					Status.ERROR -> {
						// With nothing shown, the failure text goes into the hint. With items
						// already shown, a toast reports it and the list stays.
						if (adapter.isEmpty) {
							binding.emptyListHintText.text =
								getString(R.string.news_loading_failed_list_empty)
							binding.emptyListHintSpinner.visibility = View.GONE
						} else {
							Toast.makeText(
								context,
								R.string.news_loading_failed,
								Toast.LENGTH_LONG
							).show()
						}
					}
					Status.LOADING -> {
						// Once items are visible, the spinner is not shown again.
						if (!adapter.isEmpty) return@observe
						binding.emptyListHintSpinner.visibility = View.VISIBLE
						binding.emptyListHintText.visibility = View.VISIBLE
						binding.emptyListHintText.setText(R.string.news_loading)
					}
					Status.SUCCESS -> {
						val news = it.data
						if (news.isNullOrEmpty()) {
							binding.emptyListHintSpinner.visibility = View.GONE
							binding.emptyListHintText.text = getString(R.string.news_loading_failed_no_news)
							return@observe
						}
						// Hands the adapter a new ArrayList holding the results, then hides the
						// hint.
						adapter.submitNews(ArrayList(news))
						binding.emptyListHint.visibility = View.GONE
					}
				}
			}
		}
	}

	/**
	 * Opens a fixed events page in the in-app WebView when the banner is tapped.
	 */
	private object EventsLinkClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			WebViewActivity.start(
				v.context,
				"https://events.example/FiscalYear2022"
			)
		}
	}

	// The banner is only shown during the scheduled presentation time frame
	private fun updateBalanceSheetViolator() {
		// Both bounds are built with Calendar in the device's default time zone, and the current
		// time must fall between them, inclusive at each end.
		val shouldShow = (System.currentTimeMillis() >= Calendar.getInstance().apply {
			set(2023, 2, 22, 13, 50, 0)
		}.timeInMillis) and (System.currentTimeMillis() <= Calendar.getInstance()
			.apply {
				set(2023, 2, 22, 15, 15, 0)
			}.timeInMillis)
		binding.balanceSheetPresentationViolator.root.visibility = if (shouldShow) View.VISIBLE else View.GONE
		binding.balanceSheetPresentationViolator.root.setOnClickListener(EventsLinkClickListener)
	}

	/**
	 * Becoming visible triggers the same clear-and-reload as onPageSelected.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (!hidden) {
			adapter.news.clear()
			adapter.notifyDataSetChanged()

			loadNews()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		scope.cancel()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		// Re-evaluated on each resume, so the banner appears or disappears once the time frame is
		// entered or left.
		updateBalanceSheetViolator()
	}

	/**
	 * Builds the view binding by hand, looking up each required child in a fixed order.
	 */
	private object ViewBinder :
		(View) -> FragmentFullscreenRecyclerviewBinding {
		override fun invoke(view: View): FragmentFullscreenRecyclerviewBinding {
			// id always holds the view currently being looked up, so when a lookup returns null
			// the exception names that first missing view.
			var id = R.id.balance_sheet_presentation_violator
			val violator: View? = view.findViewById(R.id.balance_sheet_presentation_violator)
			if (violator != null) {
				val violatorBinding = ArrowTitleBinding.bind(violator)
				id = R.id.empty_list_hint
				val linearLayout: LinearLayout? = view.findViewById(R.id.empty_list_hint)
				if (linearLayout != null) {
					id = R.id.empty_list_hint_spinner
					val progressBar: ProgressBar? = view.findViewById(R.id.empty_list_hint_spinner)
					if (progressBar != null) {
						id = R.id.empty_list_hint_text
						val textView: TextView? = view.findViewById(R.id.empty_list_hint_text)
						if (textView != null) {
							id = R.id.loading_view
							val loadingView: FrameLayout? = view.findViewById(R.id.loading_view)
							if (loadingView != null) {
								id = R.id.recycler_view
								val recyclerView: RecyclerView? = view.findViewById(R.id.recycler_view)
								if (recyclerView != null) {
									// The root view is cast to ConstraintLayout, so any other root
									// type throws ClassCastException here.
									return FragmentFullscreenRecyclerviewBinding(
										view as ConstraintLayout,
										violatorBinding,
										linearLayout,
										progressBar,
										textView,
										loadingView,
										recyclerView
									)
								}
							}
						}
					}
				}
			}
			val resourceName = view.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}
	}
}
