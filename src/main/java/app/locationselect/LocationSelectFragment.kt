/*
 * Shows one level of a location tree as a list, with a title and an optional back button, all read
 * from the fragment's arguments. Tapping a row either passes the location to the hosting
 * LocationSelectActivity or asks that activity to show a new fragment for the row's sub-locations,
 * with the back button visible. onViewCreated sets the title, back button and layout manager, and
 * onActivityCreated later attaches the adapter.
 */
package app.locationselect

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.model.Location
import app.databinding.FragmentSelectLocationBinding
import com.bbraun.bkc.R
import de.zenlevo.bkc.settings.locationSelect.LocationSelectActivity
import de.zenlevo.bkc.util.Helpers.viewBinding

class LocationSelectFragment : Fragment(R.layout.fragment_select_location) {

    private val binding by viewBinding(FragmentSelectLocationBinding::bind)
    /**
     * Set by create() as the fragment's arguments, so a fragment that the system makes anew with the
     * no-argument constructor reads them again.
     */
    val title : String get() = requireArguments().getString("title")!!
    /**
     * create() stores the list as an ArrayList, which is Serializable, so it can be cast back to a
     * List here.
     */
    @Suppress("UNCHECKED_CAST")
    val locations : List<Location> get() = requireArguments().getSerializable("locations") as List<Location>
    /**
     * If the key is absent, getBoolean returns false, which hides the back button.
     */
    val backVisible get() = requireArguments().getBoolean("backVisible")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = this.activity as AppCompatActivity
        val viewModel = ViewModelProvider(
            activity
        )[LocationSelectViewModel::class.java]

        val adapter =
            LocationListAdapter(locations) {
                selectItem(it)
            }
        // onActivityCreated runs after onViewCreated, so the layout manager is already set when
        // the adapter is attached.
        binding.selectList.adapter = adapter

    }

    // Selectable items and items without sub-locations are chosen directly; otherwise their sub-locations are shown.
    private fun selectItem(item: Location) {
        // isSelectable is nullable, so null counts the same as false.
        if (item.isSelectable == true || item.locations.isNullOrEmpty()){
            (activity as? LocationSelectActivity)?.selectLocation(item)
        } else {
            (activity as? LocationSelectActivity)?.showFragment(create(item.name, item.locations, true))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.visibility = if (backVisible) View.VISIBLE else View.GONE
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.screenTitle.text = title
        binding.selectList.layoutManager = LinearLayoutManager(view.context)
    }

    companion object Factory {
        fun create(title: String, locations: List<Location>, backVisible: Boolean): LocationSelectFragment {
            return LocationSelectFragment().also { it.arguments = bundleOf("title" to title, "locations" to ArrayList(locations), "backVisible" to backVisible) }
        }
    }
}
