/*
 * Stores news, NewsItem lists and contact groups in Couchbase Lite by turning each object into a
 * map with Gson and saving it as a document under an id. Stored news is read back by the reverse
 * conversion. Every call opens its database by name and closes or deletes it before returning, so
 * no handle is kept between calls.
 */
package app.news.database

import app.client.model.ContactGroup
import app.client.model.News
import app.client.model.NewsItem
import app.news.NewsTab
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.MutableDocument
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * The local document store: one Couchbase database per news tab, plus "zaldatix" (quick news) and
 * "contactsDb" (contact groups). Documents hold the items as maps of their JSON form.
 */
object NewsDatabase {

    /** Turns stored maps back into items; dates keep their milliseconds. */
    @JvmField
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()

    /**
     * Read into this type, JSON numbers become Double, so a field holding 42 is stored as 42.0.
     */
    private val mapType = object : TypeToken<Map<String, Any?>>() {}.type

    fun getDatabaseName(tab: NewsTab) = "news_" + tab.name.lowercase(Locale.ROOT)

    fun News.serializeToMap(): Map<String, Any?> = toMap(this)

    /**
     * The conversion goes through a JSON tree, so fields follow Gson's naming and date format, and
     * null fields are left out of the map.
     */
    private fun toMap(item: Any): Map<String, Any?> = gson.fromJson(gson.toJsonTree(item), mapType)

    /** Adds the news to the tab's database, one document per news id. */
    fun saveNewsItems(items: List<News>, tab: NewsTab) =
        save(getDatabaseName(tab), items.associate { it.id to it.serializeToMap() })

    /** The stored news of the tab, in saving order; empty when none are stored. */
    @JvmStatic
    fun loadNewsItems(tab: NewsTab): List<News> {
        val db = Database(getDatabaseName(tab))
        val rows = QueryBuilder.select(SelectResult.all()).from(DataSource.database(db)).execute()
        val news = rows.mapNotNull { row ->
            (row.toMap().values.firstOrNull() as? Map<*, *>)?.let { gson.fromJson(gson.toJsonTree(it), News::class.java) }
        }
        db.close()
        return news
    }

    /** Stores a page of quick news: page 1 replaces the stored ones, a later page is added to them. */
    fun replaceZaldaTix(items: List<NewsItem>, page: Int) {
        if (page == 1) Database("zaldatix").delete()
        // Documents are keyed by item id, so a duplicate id within one list keeps only the last
        // item.
        save("zaldatix", items.associate { it.id to toMap(it) })
    }

    /** Groups keep their order: their document ids are their positions. */
    @JvmStatic
    fun replaceContactGroups(groups: List<ContactGroup>) {
        Database("contactsDb").delete()
        // Deleting first leaves no stale ids: five stored groups replaced by three leave only 0, 1
        // and 2.
        save("contactsDb", groups.withIndex().associate { it.index.toString() to toMap(it.value) })
    }

    /** Deletes the stored news of every tab, favorites included. */
    fun deleteOldDatabases() = NewsTab.values().forEach { deleteNews(it) }

    /** Drops the stored news of one tab (e.g. the local news when the location changes). */
    fun deleteNews(tab: NewsTab) = Database(getDatabaseName(tab)).delete()

    private fun save(name: String, documents: Map<String, Map<String, Any?>>) {
        val db = Database(name)
        // Documents are saved one at a time, so a save that throws leaves the earlier ones stored.
        documents.forEach { (id, data) -> db.save(MutableDocument(id).setData(data)) }
        db.close()
    }
}
