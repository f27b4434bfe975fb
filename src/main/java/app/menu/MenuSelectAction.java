/*
 * A zero-argument function given to the section buttons of the menu bar. Invoking it navigates
 * MenuManager to the stored entry and returns Unit.
 */
package app.menu;

import de.zenlevo.bkc.menuDialog.MenuEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuSelectAction extends Lambda<Unit> implements Function0<Unit> {

    public final MenuEntry entry;

    @Override
    public Unit invoke() {
        MenuManager.instance.navigateTo(entry);
        return Unit.INSTANCE;
    }

    public MenuSelectAction(MenuEntry entry) {
        // 0 is the function's arity, matching Function0.
        super(0);
        this.entry = entry;
    }
}
