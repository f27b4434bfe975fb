package app.graph;

import de.zenlevo.bkc.menuDialog.MenuEntry;

import java.util.List;

/**
 * A concrete subclass keeps List<MenuEntry> in its generic superclass signature despite erasure.
 */
public final class MenuOrderTypeToken extends l.e.c.z.a<List<MenuEntry>> {
}
