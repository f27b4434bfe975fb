/*
 * Shows a header row followed by mobile landing pages in a RecyclerView, and reports taps on a
 * page row through onPageClicked. getItemViewType maps each ListItem to a view type, and
 * onCreateViewHolder inflates and binds the layout for that type. onBindViewHolder then fills page
 * rows with title, description, image and click handler. Header rows get no data on bind.
 */
package app.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.client.model.MobileLandingPage
import app.ui.binding.ItemMobileLandingPagesHeaderBinding
import app.ui.binding.ItemMobileLandingPagesPageBinding
import com.bbraun.bkc.R
import de.zenlevo.bkc.util.Helpers.loadImage

class MobileLandingPagesAdapter(val onPageClicked: (MobileLandingPage)->Unit)
    : ListAdapter<MobileLandingPagesAdapter.ListItem, RecyclerView.ViewHolder>(
    LandingItemDiffCallback()
) {
    /**
     * The two kinds of row: HeaderItem is a single shared object, and LandingPage wraps one page.
     */
    sealed class ListItem {
        object HeaderItem: ListItem()
        class LandingPage(val page: MobileLandingPage): ListItem()
    }

    /**
     * Type 0 is the header and 1 is a page row; onCreateViewHolder switches on these same numbers,
     * so the two must change together.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.HeaderItem -> 0
            is ListItem.LandingPage -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            0 -> {
                val layout = inflater.inflate(R.layout.item_mobile_landing_pages_header, parent, false)
                    ?: throw NullPointerException("rootView")
                // The header layout's root must be a FrameLayout, or this cast throws
                // ClassCastException.
                HeaderViewHolder(ItemMobileLandingPagesHeaderBinding(layout as FrameLayout))
            }
            1 -> {
                val layout = inflater.inflate(R.layout.item_mobile_landing_pages_page, parent, false)
                // Look up the child views in order; the first missing one is reported
                var missingId = R.id.chevron
                val chevron = layout.findViewById<ImageView>(R.id.chevron)
                if (chevron != null) {
                    missingId = R.id.description
                    val description = layout.findViewById<TextView>(R.id.description)
                    if (description != null) {
                        missingId = R.id.image
                        val image = layout.findViewById<ImageView>(R.id.image)
                        if (image != null) {
                            missingId = R.id.spinner
                            val spinner = layout.findViewById<ProgressBar>(R.id.spinner)
                            if (spinner != null) {
                                missingId = R.id.title
                                val title = layout.findViewById<TextView>(R.id.title)
                                if (title != null) {
                                    val root = ItemMobileLandingPagesPageBinding(
                                        layout as ConstraintLayout, chevron, description, image, spinner, title
                                    )
                                    return LandingPageViewHolder(root)
                                }
                            }
                        }
                    }
                }
                // Reached only when a findViewById returns null. For example, if chevron and
                // description are found but image is missing, missingId is left at R.id.image, and
                // the message names that id.
                throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
            }
            else -> throw IllegalStateException("unknown view type in list")
        }
    }

    /**
     * Keeps no fields of its own, because the header row has nothing to bind.
     */
    inner class HeaderViewHolder(binding: ItemMobileLandingPagesHeaderBinding) :
        RecyclerView.ViewHolder(binding.frameRoot)

    inner class LandingPageViewHolder(val binding: ItemMobileLandingPagesPageBinding) : RecyclerView.ViewHolder(binding.rootView)
    {
        /** The adapter that holds this row (PageClickListener reaches its click handler through it). */
        val adapter get() = this@MobileLandingPagesAdapter
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LandingPageViewHolder -> {
                // This cast holds because a LandingPageViewHolder is created only for view type 1,
                // and getItemViewType returns 1 only for LandingPage items.
                val item = (getItem(position) as ListItem.LandingPage).page
                holder.binding.title.text = item.title
                holder.binding.description.text = item.description
                // Clears the drawable left from this holder's previous binding before loadImage
                // starts on the new URL, which is null when the page has no image.
                holder.binding.image.setImageDrawable(null)
                holder.binding.image.loadImage(item.image?.restApiUrl, defaultImg = R.drawable.image_landing_page_default, spinner = holder.binding.progressBar)
                // The listener is replaced on every bind, so a tap always reports the page
                // currently shown in this row.
                holder.binding.rootView.setOnClickListener { onPageClicked(item) }
            }
        }
    }
}
