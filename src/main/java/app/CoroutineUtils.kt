package app

import app.client.model.News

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
