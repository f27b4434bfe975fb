/*
 * Shows a swipeable contact list built from a mixed, mutable list of group headers, search-header
 * markers and Person records. Each item's runtime class picks a view type, and that type picks
 * both the binding inflated in onCreateViewHolder and the branch run in onBindViewHolder. Person
 * rows show each text field only when it has a value. Each row also gets a main action button and
 * a right-edge swipe panel with two more actions. All three actions go to ContactActionListener
 * with code 0, 1 or 2, plus the holder and the person.
 */
package app.contacts

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.client.model.Person
import app.ui.binding.ContactsTitleItemBinding
import app.ui.binding.RootOnlyBinding as ItemContactSearchResultHeaderBinding
import app.ui.binding.SwipeContactBinding as ItemContactsPersonContainerBinding
import com.bbraun.bkc.R
import com.daimajia.swipe.SwipeLayout
import de.zenlevo.bkc.util.Helpers.showIf

class ContactsAdapter(
    @JvmField val handler: ContactActionContext
) : com.daimajia.swipe.adapters.RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill and change this list directly and must notify the adapter themselves. Any item
     * that is not a GroupHeader, SearchHeaderItem or Person makes getItemViewType throw.
     */
    @JvmField val items: MutableList<Any> = mutableListOf()
    @JvmField var animateOnBind = false
    /**
     * Checked only once, at construction: a NameNotFoundException for the package means false.
     * After that the value changes only if it is reassigned.
     */
    var isTeamsInstalled: Boolean = try {
        com.microsoft.intune.mam.client.content.pm.MAMPackageManagement.getPackageInfo(handler.activity.packageManager, "com.microsoft.teams", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Starts the base swipe adapter's item manager with no open positions and no shown layouts.
     */
    init {
        // Clear the state kept by the base adapter
        mItemManger.mOpenPositions.clear()
        mItemManger.mShownLayouts.clear()
    }

    /**
     * If both fields are set, nameResId is applied second and wins. If neither is set, the title
     * keeps whatever text the recycled view had.
     */
    data class GroupHeader(
        val name: String? = null,
        val nameResId: Int? = null
    )

    /**
     * A marker with no data; its row is bound with nothing, because onBindViewHolder has no branch
     * for SearchHeaderViewHolder.
     */
    class SearchHeaderItem

    /**
     * These codes (0 header, 1 person, 2 search header) must match the cases in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is GroupHeader -> 0
        is SearchHeaderItem -> 2
        is Person -> 1
        else -> throw IllegalStateException("unknown item in list")
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        when (viewHolder) {
            is GroupHeaderViewHolder -> {
                val header = items[index] as GroupHeader
                header.name?.let { viewHolder.binding.titleText.setText(it) }
                header.nameResId?.let { viewHolder.binding.titleText.setText(it) }
            }
            is PersonViewHolder -> {
                val person = items[index] as Person
                viewHolder.binding.personItem.personView.apply {
                    this.person = person
                    loadPhoto(false)
                }
                viewHolder.binding.personItem.nameText.apply {
                    showIf(person.getDisplayName().isNotEmpty())
                    text = person.getDisplayName()
                }
                viewHolder.binding.personItem.roleText.apply {
                    showIf(person.position != null)
                    text = person.position
                }
                viewHolder.binding.personItem.phoneText.apply {
                    showIf(person.phone != null)
                    text = person.phone
                }
                viewHolder.binding.personItem.emailText.apply {
                    showIf(person.email != null)
                    text = person.email
                }
                viewHolder.binding.personItem.callButton.apply {
                    setImageResource(
                        if (person.phone != null)
                            R.drawable.ic_telephone
                        else
                            R.drawable.ic_mail
                    )
                    // Action code 0 goes with the main button, whose icon is a telephone when a
                    // phone number exists and a mail icon otherwise.
                    setOnClickListener(ContactActionListener(0, viewHolder, person))
                }
                viewHolder.binding.personItem.divider.apply {
                    // The index check runs first, so the last row never reads past the list.
                    // Example: for [Header, P1, P2, Header], P1 shows a divider and P2 does not.
                    val shouldShowDivider =
                        index != itemCount - 1 && items[index + 1] is Person
                    showIf(shouldShowDivider)
                }
                val hasTelephone = person.phone != null
                val shouldShowTeams = person.teamsLicense == true && isTeamsInstalled
                // Shown only when the person has a phone; it sends action code 1.
                viewHolder.binding.actions.deleteButton.apply {
                    showIf(hasTelephone)
                    setOnClickListener(ContactActionListener(1, viewHolder, person))
                }
                // Shown only when the person's license flag is true and the package was found at
                // construction; it sends action code 2.
                viewHolder.binding.actions.editButton.apply {
                    showIf(shouldShowTeams)
                    setOnClickListener(ContactActionListener(2, viewHolder, person))
                }
                viewHolder.binding.actions.spacer.apply {
                    // The spacer appears only when both swipe buttons are visible.
                    val shouldShowSpacer = hasTelephone && shouldShowTeams
                    showIf(shouldShowSpacer)
                }
                // Registered on every bind, so a recycled row always drags out its own actions
                // panel from the right edge.
                viewHolder.binding.swipeLayout.addDrag(
                    SwipeLayout.DragEdge.Right,
                    viewHolder.binding.actions.root
                )
                viewHolder.binding.swipeLayout.setSwipeEnabled(true)

                if (animateOnBind) {
                    // The posted runnable runs on the main thread after this bind has returned,
                    // once for each person bound while animateOnBind is true.
                    Handler(Looper.getMainLooper()).post(
                        SwipeHintRunnable(viewHolder)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ContactsTitleItemBinding.inflate(inflater, parent, false)
                .let(::GroupHeaderViewHolder)
            1 -> ItemContactsPersonContainerBinding.inflate(inflater, parent, false)
                .let(::PersonViewHolder)
            2 -> ItemContactSearchResultHeaderBinding.inflate(inflater, parent, false)
                .let(::SearchHeaderViewHolder)
            else -> throw IllegalStateException("unknown view type in list")
        }
    }

    inner class GroupHeaderViewHolder(val binding: ContactsTitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PersonViewHolder(val binding: ItemContactsPersonContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Gives code that receives this holder a reference to the adapter that owns it.
         */
        @JvmField val adapter = this@ContactsAdapter
    }

    inner class SearchHeaderViewHolder(binding: ItemContactSearchResultHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
