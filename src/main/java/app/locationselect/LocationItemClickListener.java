/*
 * Forwards a tap on a location row to the adapter's onItemClick callback, passing the Location
 * that was bound to the row when this listener was created.
 */
package app.locationselect;

import android.view.View;

import app.client.model.Location;

public final class LocationItemClickListener implements View.OnClickListener {
    public final Location item;
    public final LocationListAdapter.LocationViewHolder holder;

    public LocationItemClickListener(LocationListAdapter.LocationViewHolder holder, Location item) {
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.adapter.onItemClick.invoke(this.item);
    }
}
