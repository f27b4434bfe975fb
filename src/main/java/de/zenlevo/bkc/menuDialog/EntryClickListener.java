/*
 * Click listener for one menu row: it reads the entry at its stored position from the adapter's
 * current list and hands it to the adapter's listener.
 */
package de.zenlevo.bkc.menuDialog;

import android.view.View;

public class EntryClickListener implements View.OnClickListener {

    public final MenuEntryAdapter adapter;
    public final int position;


    public EntryClickListener(MenuEntryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MenuEntry clickedEntry = adapter.entries.get(position);
        adapter.listener.onEntrySelected(clickedEntry);
    }

}
