package app.menu;

import de.zenlevo.bkc.menuDialog.MenuEntry;

import q.m_2;
import q.r.c.k_2;

public final class MenuSelectAction extends k_2 implements q.r.b.a<m_2> {

    public final MenuEntry entry;

    @Override
    public Object a() {
        // Called through MenuButton.getOnClick on click; navigateTo also sets activeEntry and
        // refreshes the highlight.
        MenuManager.instance.navigateTo(entry);
        return m_2.a;
    }

    public MenuSelectAction(MenuEntry entry) {
        super(0);
        this.entry = entry;
    }
}
