package app

import androidx.recyclerview.widget.RecyclerView
import app.client.model.News
import com.microsoft.intune.mam.b_2.l

/** The app's own helpers that its Java code calls statically. */
object CoroutineUtils {

    /** A copy of the news with the same field values (lists and dates are shared, not copied). */
    @JvmStatic
    fun News.copy(): News = News().also {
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

/** [CoroutineUtils.copy] under the name Kotlin code calls it. */
fun News.copied(): News = with(CoroutineUtils) { copy() }

/** [com.microsoft.intune.mam.b_2.l] as the property Kotlin code reads. */
val RecyclerView.Adapter<*>.isEmpty: Boolean
    get() = l()
