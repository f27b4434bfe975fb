/*
 * Gson type token for a single NewsItem.
 */
package app.news.database;

import app.client.model.NewsItem;

import com.google.gson.reflect.TypeToken;

public final class ZaldaTixTypeToken extends TypeToken<NewsItem> {
}
