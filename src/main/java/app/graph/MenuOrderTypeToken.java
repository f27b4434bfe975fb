/*
 * Captures List<MenuEntry> as a runtime type for Gson parsing in MenuOrderStore.
 */
package app.graph;

import com.google.gson.reflect.TypeToken;

import de.zenlevo.bkc.menuDialog.MenuEntry;

import java.util.List;

public final class MenuOrderTypeToken extends TypeToken<List<MenuEntry>> {
}
