/*
 * Feeds a RecyclerView settings screen from a fixed mixed list of section headers, a user profile
 * row, action buttons and a version row. getItemViewType sorts each entry by its runtime type into
 * view types 1 to 4. onCreateViewHolder inflates and wires the matching layout for that type, and
 * onBindViewHolder fills the holder from the entry at the same position. Two pieces of state can
 * change after construction: userInfo, whose status picks which part of the user row is visible,
 * and the location button's subtitle, which setLocationSubtitle updates before requesting a
 * rebind. Each button carries a lambda that calls one method of the SettingsActions passed to the
 * constructor.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.graph.GraphUser
import app.repository.Resource
import app.repository.Status
import app.ui.binding.ContactsTitleItemBinding as ItemContactsTitleBinding
import app.ui.binding.ItemSettingsButtonBinding
import app.ui.binding.ItemSettingsInfoBinding
import app.ui.binding.ItemSettingsUserInfoBinding
import com.bbraun.bkc.R
import de.zenlevo.bkc.util.Helpers.showIf
import de.zenlevo.bkc.view.PersonView

/**
 * settingsInterface is captured by the button lambdas built while items is initialised, so it must
 * be supplied at construction.
 */
class SettingsAdapter(val settingsInterface: SettingsActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this does not notify the adapter. The user row at position 1 only shows a new
     * value after the caller requests a rebind of that position. While it is null, the row shows
     * the same loading state as Status.LOADING.
     */
    var userInfo: Resource<GraphUser>? = null

    /**
     * Mixed list. An Int is a header string resource, and -1 is a header with no text. UserInfoItem
     * is the user row, and VersionItem is the version row. Positions are fixed because the list
     * never changes.
     */
    val items = listOf(
        R.string.settings_my_data_header,
        UserInfoItem(),
        R.string.settings_general_header,
        SettingsButton(
            itemType = 1,
            iconRes = R.drawable.ic_location,
            titleRes = R.string.settings_location,
            subtitle = null
        ) {
            settingsInterface.openLocationSelect()
        },
        SettingsButton(
            itemType = 2,
            iconRes = R.drawable.ic_push_notifications,
            titleRes = R.string.settings_push,
            subtitle = null
        ) {
            settingsInterface.openNotificationSettings()
        },
        R.string.settings_info_header,
        SettingsButton(
            itemType = 3,
            iconRes = R.drawable.ic_faq,
            titleRes = R.string.settings_faq,
            subtitle = null
        ) {
            settingsInterface.openFaq()
        },
        SettingsButton(
            4,
            R.drawable.ic_imprints,
            R.string.settings_imprint,
            subtitle = null
        ) {
            settingsInterface.openImprint()
        },
        SettingsButton(
            itemType = 5,
            iconRes = R.drawable.ic_privacy,
            titleRes = R.string.settings_privacy,
            subtitle = null
        ) {
            settingsInterface.openPrivacyPolicy()
        },
        SettingsButton(
            itemType = 6,
            iconRes = R.drawable.ic_terms_of_use,
            titleRes = R.string.settings_terms_of_use,
            subtitle = null
        ) {
            settingsInterface.openTermsOfUse()
        },
        VersionItem,
        -1,
        SettingsButton(
            itemType = 7,
            iconRes = R.drawable.ic_logout,
            titleRes = R.string.settings_logout,
            subtitle = null
        ) {
            settingsInterface.resetApp()
        }
    )

    /**
     * This is a marker class with no state. Only its type matters, because getItemViewType matches
     * it with an is check.
     */
    class UserInfoItem
    /**
     * itemType identifies one button for lookups such as setLocationSubtitle, where 1 is location.
     * It is separate from the RecyclerView view type, which is 2 for every button. subtitle is a
     * var, so it is the only part of a button that can change after construction.
     */
    class SettingsButton(val itemType: Int, val iconRes: Int, val titleRes: Int, var subtitle: String?, val action: () -> Unit)
    /**
     * This is a singleton, so getItemViewType can match it by equality.
     */
    object VersionItem

    /**
     * These are inner classes, so each holder keeps a reference to its adapter instance, and each
     * exposes its binding for onBindViewHolder.
     */
    inner class SettingsButtonViewHolder(val binding: ItemSettingsButtonBinding) : RecyclerView.ViewHolder(binding.root)
    inner class TitleViewHolder(val binding: ItemContactsTitleBinding) : RecyclerView.ViewHolder(binding.root)
    inner class InfoViewHolder(val binding: ItemSettingsInfoBinding) : RecyclerView.ViewHolder(binding.root)
    inner class UserInfoViewHolder(val binding: ItemSettingsUserInfoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These numbers must match the branches of onCreateViewHolder. UserInfoItem maps to 3, the user
     * info layout, and VersionItem maps to 4, the info layout.
     */
    override fun getItemViewType(position: Int): Int {
        /**
         * The else branch is not reached with the current list, because every entry is an Int, a
         * UserInfoItem, a SettingsButton or VersionItem.
         */
        return when (items[position]) {
            is Int -> 1
            is UserInfoItem -> 3
            is SettingsButton -> 2
            // VersionItem is an object, so this compares by equality rather than by type.
            VersionItem -> 4
            else -> throw IllegalStateException("unknown item in list")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = ItemContactsTitleBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }

            2 -> {
                // The binding is assembled by hand. Each findViewById that returns null exits the
                // run block early, and the code then falls through to the throw below.
                val view = inflater.inflate(R.layout.item_settings_button, parent, false)
                // The ID of the first view that is not found ends up in the exception message
                var missingId = R.id.divider
                // A successful lookup never reaches the throw, because the return inside this
                // block returns from onCreateViewHolder itself, not just from run. For example, if
                // item_settings_badge is absent, missingId already holds that ID when return@run
                // fires, so the exception names the badge.
                run {
                    val divider = view.findViewById<View>(R.id.divider) ?: return@run
                    missingId = R.id.item_settings_badge
                    val badge = view.findViewById<TextView>(R.id.item_settings_badge) ?: return@run
                    missingId = R.id.item_settings_left_icon
                    val leftIcon = view.findViewById<ImageView>(R.id.item_settings_left_icon) ?: return@run
                    missingId = R.id.item_settings_right_icon
                    val rightIcon = view.findViewById<ImageView>(R.id.item_settings_right_icon) ?: return@run
                    missingId = R.id.item_settings_text
                    val text = view.findViewById<TextView>(R.id.item_settings_text) ?: return@run
                    // The cast assumes that the root of item_settings_button is a
                    // ConstraintLayout. A different root type throws ClassCastException.
                    val binding = ItemSettingsButtonBinding(view as ConstraintLayout, divider, badge, leftIcon, rightIcon, text)

                    return SettingsButtonViewHolder(binding)
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            3 -> {
                val view = inflater.inflate(R.layout.item_settings_user_info, parent, false)
                // The ID of the first view that is not found ends up in the exception message
                var missingId = R.id.divider
                // This uses the same early-exit pattern as view type 2. missingId is advanced just
                // before each lookup, so it always names the lookup that failed.
                run {
                    val divider = view.findViewById<View>(R.id.divider) ?: return@run
                    missingId = R.id.email
                    val email = view.findViewById<TextView>(R.id.email) ?: return@run
                    missingId = R.id.error
                    val error = view.findViewById<TextView>(R.id.error) ?: return@run
                    missingId = R.id.image
                    val image = view.findViewById<PersonView>(R.id.image) ?: return@run
                    missingId = R.id.name
                    val name = view.findViewById<TextView>(R.id.name) ?: return@run
                    missingId = R.id.name_space
                    val nameSpace = view.findViewById<Space>(R.id.name_space) ?: return@run
                    missingId = R.id.progress
                    val progress = view.findViewById<ProgressBar>(R.id.progress) ?: return@run
                    missingId = R.id.telephone
                    val telephone = view.findViewById<TextView>(R.id.telephone) ?: return@run
                    missingId = R.id.user_layout
                    // user_layout is the group that onBindViewHolder hides or shows as a whole,
                    // separately from progress and error.
                    val userLayout = view.findViewById<ConstraintLayout>(R.id.user_layout) ?: return@run
                    val binding = ItemSettingsUserInfoBinding(
                        view as ConstraintLayout, divider, email, error, image, name, nameSpace,
                        progress, telephone, userLayout
                    )

                    return UserInfoViewHolder(binding)
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            4 -> {
                val view = inflater.inflate(R.layout.item_settings_info, parent, false)
                // The version row needs only one child, so a single elvis throw replaces the run
                // and missingId pattern.
                val title = view.findViewById<TextView>(R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title)))
                val binding = ItemSettingsInfoBinding(view as FrameLayout, title)

                InfoViewHolder(binding)
            }

            else -> throw IllegalStateException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingsButtonViewHolder -> {
                // This cast holds because only view type 2 creates SettingsButtonViewHolder, and
                // view type 2 is only returned for SettingsButton entries.
                val item = items[position] as SettingsButton
                holder.binding.itemSettingsLeftIcon.setImageDrawable(
                    ContextCompat.getDrawable(holder.binding.root.context, item.iconRes)
                )
                holder.binding.itemSettingsText.text = holder.binding.root.context.getString(item.titleRes)
                // The badge's visibility follows whether subtitle is non-null. The text is set
                // either way, so a null subtitle also clears any text left from an earlier bind.
                holder.binding.itemSettingsBadge.showIf(item.subtitle != null, 0, 2)
                holder.binding.itemSettingsBadge.text = item.subtitle
                // A new listener is set on every bind, so a recycled holder never keeps the
                // previous button's listener.
                holder.binding.root.setOnClickListener(SettingsRowClickListener(item))
            }

            is TitleViewHolder -> holder.binding.titleText.text = items[position].takeIf { it != -1 }?.let {
                // The header entry -1 maps to null text through takeIf, which gives the blank
                // header before the logout button. Any other Int is treated as a string resource
                // ID.
                holder.binding.root.context.getString(it as Int)
            }

            is UserInfoViewHolder -> {
                // Exactly one of progress, error and userLayout ends up visible in each branch.
                when (userInfo?.status) {
                    Status.SUCCESS -> {
                        holder.binding.progress.visibility = View.GONE
                        holder.binding.error.visibility = View.GONE
                        holder.binding.userLayout.visibility = View.VISIBLE
                        // When status is SUCCESS but data is null, the name, email and phone views
                        // keep whatever they held from an earlier bind.
                        userInfo?.data?.let { user ->
                            holder.binding.image.nameSource = user
                            holder.binding.image.loadPhoto(true)
                            // Only the first business phone is shown. An empty list gives null,
                            // and the row's visibility then follows the isNullOrBlank check.
                            val phone = user.businessPhones.firstOrNull()
                            holder.binding.telephone.text = phone
                            holder.binding.telephone.showIf(!phone.isNullOrBlank(), 0, 2)
                            holder.binding.email.text = user.mail
                            holder.binding.name.text = user.displayName
                        }
                    }

                    Status.ERROR -> {
                        holder.binding.progress.visibility = View.GONE
                        holder.binding.error.visibility = View.VISIBLE
                        holder.binding.userLayout.visibility = View.GONE
                    }

                    Status.LOADING, null -> {
                        holder.binding.progress.visibility = View.VISIBLE
                        holder.binding.error.visibility = View.GONE
                        holder.binding.userLayout.visibility = View.GONE
                    }
                }
            }

            is InfoViewHolder -> {
                // The settings_app_version format string receives two arguments, a string and an
                // integer.
                val title = holder.binding.title.context.getString(
                    R.string.settings_app_version,
                    "1.0.2",
                    21
                )
                holder.binding.title.text = title
            }
        }
    }

    /**
     * The list always holds 13 entries, so the count never changes.
     */
    override fun getItemCount() = items.size

    fun setLocationSubtitle(subtitle: String?) {
        // The as cast turns a missing match into an exception. The list always contains itemType 1
        // at index 3, so the match succeeds here.
        val button = items.firstOrNull { it is SettingsButton && it.itemType == 1 } as SettingsButton
        button.subtitle = subtitle
        // indexOf compares SettingsButton by identity because it is not a data class, so it finds
        // the same instance. For the location button it returns 3, and notifyItemRangeChanged(3,
        // 1) rebinds only that row.
        notifyItemRangeChanged(items.indexOf(button), 1)
    }
}
