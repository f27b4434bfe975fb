/*
 * Reads a saved menu order from a private SharedPreferences file, where it sits as a JSON list of
 * MenuEntry under a fixed key. The constructor opens that file once; loadMenuOrder fetches the
 * string and has Gson parse it, with MenuOrderTypeToken supplying the generic list type.
 */
package app.graph;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.zenlevo.bkc.menuDialog.MenuEntry;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuOrderStore {
   public final String menuOrderKey;
   public final String prefsName;
   public final SharedPreferences prefs;

   // The menu order is stored as JSON; null when nothing has been saved yet.
   public final List<MenuEntry> loadMenuOrder() {
      SharedPreferences preferences = this.prefs;
      String key = this.menuOrderKey;
      List<MenuEntry> menuOrder = null;
      String stored = preferences.getString(key, null);
      if (stored != null) {
         // The token subclass keeps the MenuEntry element type that List.class would lose to
         // erasure, so Gson builds MenuEntry objects rather than generic maps.
         MenuOrderTypeToken token = new MenuOrderTypeToken();
         Type type = token.getType();
         Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Mutab…ist<MenuEntry>>() {}.type");
         menuOrder = new Gson().fromJson(this.prefs.getString(this.menuOrderKey, null), type);
      }

      return menuOrder;
   }

   public MenuOrderStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.prefsName = "appPrefOne";
      this.menuOrderKey = "APP_PREF_STRING_MENU_ORDER";
      // Only this app can read the file.
      SharedPreferences sharedPreferences = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…_1, Context.MODE_PRIVATE)");
      this.prefs = sharedPreferences;
   }
}
