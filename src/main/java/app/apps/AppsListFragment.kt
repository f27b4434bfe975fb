/*
 * Shows the apps of one channel, named in the fragment arguments, in a RecyclerView. onViewCreated
 * fills the lateinit fields, so they must not be used before it runs. It also wires an alphabet
 * scrubber whose picks are handled off the main thread, and an observer that shows the empty-list
 * hint while the adapter has no items. Scrub coroutines run under one supervisor job that
 * onDestroy cancels.
 */
package app.apps

import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import app.ui.binding.FragmentAppsListBinding
import app.graph.EmptyListObserver
import com.bbraun.bkc.R
import de.zenlevo.bkc.util.Helpers.isEmpty
import de.zenlevo.bkc.util.Helpers.showIf
import de.zenlevo.bkc.util.Helpers.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsListFragment : Fragment(R.layout.fragment_apps_list) {
    val binding by viewBinding(FragmentAppsListBinding::bind)
    internal lateinit var adapter: AppListAdapter
    internal lateinit var smoothScroller: LinearSmoothScroller
    lateinit var viewModel: AppViewModel
    lateinit var channel: AppChannel
    /**
     * Starts at -1, below any valid list index.
     */
    internal var lastScrolledIndex = -1
    internal var lastScrollTime: Long = 0
    internal var vibrator: Vibrator? = null
    /**
     * With a supervisor job, a failed scrub coroutine does not cancel the others, while cancelling
     * the job ends them all.
     */
    private val scope = SupervisorJob()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        // Throws if the argument is missing (!!) or matches no AppChannel constant (valueOf).
        channel = AppChannel.valueOf(arguments?.getString(ARG_APP_CHANNEL)!!)
        adapter = AppListAdapter(this)
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // Scrolled-to items line up with the top of the list, not the nearest edge.
                return SNAP_TO_START
            }
        }
        vibrator = context?.getSystemService(android.content.Context.VIBRATOR_SERVICE) as Vibrator
        with(binding) {
            recyclerView.adapter = adapter
            emptyListHint.visibility = View.VISIBLE
            alphabetik.setScrubListener { _, _, letter ->
                CoroutineScope(scope + Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        onAlphabetSectionClicked(letter)
                    }
                }
            }
            // The hint stays visible with the loading text until the data observer hides it.
            emptyListHintText.setText(R.string.apps_loading)
        }
        adapter.registerAdapterDataObserver(EmptyListObserver {
            binding.emptyListHint.showIf(adapter.isEmpty)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object { const val ARG_APP_CHANNEL = "ARG_APP_CHANNEL" }

}
