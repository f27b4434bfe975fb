/*
 * Gson type token for ContactGroup, used to read stored contact groups back.
 */
package app.news.database;

import app.client.model.ContactGroup;

import com.google.gson.reflect.TypeToken;

public final class GroupTypeToken extends TypeToken<ContactGroup> {
}
