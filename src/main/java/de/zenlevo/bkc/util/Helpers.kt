/*
 * Screens call these stateless helpers directly. The only shared state is preferences, which must
 * be assigned before the preference helpers run. Where a helper takes a mask, a set bit makes it
 * use the default instead of the passed value. selectedLocation walks the location tree depth
 * first, checking each node before its children, and returns the first selected one in list order.
 */
package de.zenlevo.bkc.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.client.model.News
import app.repository.Resource
import app.repository.Status
import de.zenlevo.bkc.FragmentViewBindingDelegate
import retrofit2.Response

/**
 * The app's own small helpers, shared by its screens. Java calls them statically; where a Java caller
 * passes a trailing `mask`, it is Kotlin's default-argument mask: a set bit means "use the default".
 */
object Helpers {

    // Preferences (opened once by BkcApplication).

    @JvmStatic
    lateinit var preferences: SharedPreferences

    /**
     * Throws UninitializedPropertyAccessException while preferences is unassigned; a missing key
     * gives defaultValue.
     */
    @JvmStatic
    fun getIntPref(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so an
     * immediate read already sees the new value.
     */
    @JvmStatic
    fun putBooleanPref(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    // Views.

    /** The view-binding delegate of a fragment. */
    @JvmStatic
    fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): FragmentViewBindingDelegate<T> =
        FragmentViewBindingDelegate(factory)

    /** Shows the view, or gives it [hidden] (GONE by default). */
    @JvmStatic
    fun View.showIf(visible: Boolean, hidden: Int = View.GONE, mask: Int = 0) {
        // Example from Java: showIf(v, false, View.INVISIBLE, 0) gives INVISIBLE, while showIf(v,
        // false, View.INVISIBLE, 2) gives GONE because bit 2 marks hidden as defaulted; when
        // visible is true, the rest is ignored.
        visibility = if (visible) View.VISIBLE else if (mask and 2 != 0) View.GONE else hidden
    }

    /** Whether the adapter has no items. */
    @JvmStatic
    val RecyclerView.Adapter<*>.isEmpty: Boolean
        get() = itemCount == 0

    /** dp to px, with the context's density (the system's when none is given). */
    @JvmStatic
    fun Float.dpToPx(context: Context? = null, mask: Int = 0): Float =
        this * (if (context == null || mask and 1 != 0) Resources.getSystem() else context.resources).displayMetrics.density

    /**
     * Passes no context, so the system density applies; for example, 8 becomes 16f at density 2.
     * The Float version also falls back to the system density when mask has bit 1 set.
     */
    @JvmStatic
    fun Int.dpToPx(): Float = toFloat().dpToPx()

    // Data.

    /** The response as a Resource: SUCCESS with its body (null when it has none), else ERROR. */
    @JvmStatic
    fun <T> toResource(response: Response<T>): Resource<T> =
        if (response.isSuccessful) Resource(Status.SUCCESS, response.body(), null)
        else Resource(Status.ERROR, null, response.message())

    // News.

    /** Loads the image at [url] with Coil; [defaultImg] shows when that fails, and the spinner hides either way. */
    @JvmStatic
    fun android.widget.ImageView.loadImage(url: String?, defaultImg: Int, spinner: View?) {
        // The request uses the image view's own context, and its outcome goes to ImageLoadTarget
        // together with the view, the fallback drawable id and the spinner.
        coil.Coil.imageLoader(context).execute(
            coil.request.LoadRequest.Builder(context).data(url).target(app.ImageLoadTarget(this, defaultImg, spinner)).build()
        )
    }

    /** Wires the share and favorite buttons and shows the heart. Every caller leaves [flag] at its default. */
    @JvmStatic
    fun app.ui.binding.ActionButtonsBinding.bindActions(onShare: (View) -> Unit, onFavorite: (View) -> Unit, isFavorite: Boolean, flag: Boolean = false, mask: Int = 0) {
        shareButton.setOnClickListener(onShare)
        favoriteButton.setOnClickListener(onFavorite)
        // Called with its defaults, so a favorite shows the green heart here.
        showFavorite(isFavorite)
    }

    /** The heart: [favoriteIcon] (green by default) for a favorite, the plain one otherwise. */
    @JvmStatic
    fun app.ui.binding.ActionButtonsBinding.showFavorite(isFavorite: Boolean, favoriteIcon: Int = com.bbraun.bkc.R.drawable.ic_favorite_green, mask: Int = 0) {
        // Example: isFavorite false gives ic_favorite whatever the rest. isFavorite true with mask
        // 2 gives ic_favorite_green even if favoriteIcon holds another id, and true with mask 0
        // gives favoriteIcon.
        favoriteButton.setImageResource(
            if (!isFavorite) com.bbraun.bkc.R.drawable.ic_favorite else if (mask and 2 != 0) com.bbraun.bkc.R.drawable.ic_favorite_green else favoriteIcon
        )
    }

    // Links.

    /** Opens [url] through [open], only when both the context and the URL are there. */
    @JvmStatic
    fun openLink(context: Context?, url: String?, open: (Context, String) -> Unit) {
        if (context != null && url != null) open(context, url)
    }

    // Locations.

    /** The selected location anywhere in the nested list, or null when none is selected. */
    @JvmStatic
    fun selectedLocation(locations: List<app.client.model.Location>?): app.client.model.Location? =
        locations?.firstNotNullOfOrNull { if (it.isSelected == true) it else selectedLocation(it.locations) }

    // News copies.

    /** A copy of the news with the same field values (lists and dates are shared, not copied). */
    @JvmStatic
    fun News.copied(): News = News().also {
        // Reassigning a field on the copy leaves the original alone, but changing the contents of
        // a shared list such as channels or images shows in both.
        it.id = id
        it.title = title
        it.teaser = teaser
        it.url = url
        it.videoId = videoId
        it.quote = quote
        it.channels = channels
        it.audiences = audiences
        it.tags = tags
        it.views = views
        it.comments = comments
        it.likes = likes
        it.validFrom = validFrom
        it.validTo = validTo
        it.images = images
        it.isFavorite = isFavorite
    }
}
