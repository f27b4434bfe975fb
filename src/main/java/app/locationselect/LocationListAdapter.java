/*
 * Shows a list of Location entries in a RecyclerView, one row per item, each with a title and a
 * right-hand icon. onCreateViewHolder inflates the row layout and wraps its three required child
 * views in an IconTextBinding. onBindViewHolder fills a row from items and attaches a
 * LocationItemClickListener, which reaches back through the holder to call onItemClick. The list
 * and the callback are fixed at construction.
 */
package app.locationselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.client.model.Location;
import app.ui.binding.IconTextBinding;

import com.bbraun.bkc.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Location> items;
    public final Function1<Location, Unit> onItemClick;

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        public final IconTextBinding binding;
        // Owning adapter, used by the row click listener.
        final LocationListAdapter adapter = LocationListAdapter.this;

        public LocationViewHolder(IconTextBinding iconTextBinding) {
            super(iconTextBinding.rootView);
            this.binding = iconTextBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The caller's list is stored, not copied; getItemCount and onBindViewHolder read it directly.
     */
    public LocationListAdapter(List<? extends Location> items, Function1<? super Location, Unit> callback) {
        super();
        this.items = (List<Location>) items;
        this.onItemClick = (Function1<Location, Unit>) callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are skipped.
        LocationViewHolder locationViewHolder = (LocationViewHolder) (!(viewHolder instanceof LocationViewHolder) ? null : viewHolder);
        if (locationViewHolder != null) {
            Location location = this.items.get(position);
            TextView title = locationViewHolder.binding.title;
            title.setText(location.getName());
            ImageView imageView = locationViewHolder.binding.rightIcon;
            // Null flags count as false, so the icon shows unless a location is selectable and not
            // selected; for example, selectable but unselected hides it.
            boolean isVisible = !Boolean.TRUE.equals(location.getIsSelectable()) || Boolean.TRUE.equals(location.getIsSelected());
            de.zenlevo.bkc.util.Helpers.showIf(imageView, isVisible, 0, 2);
            ImageView icon = locationViewHolder.binding.rightIcon;
            // Selected rows get a green check and all others a chevron.
            icon.setImageResource(Boolean.TRUE.equals(location.getIsSelected()) ? R.drawable.ic_check_green : R.drawable.ic_chevron);
            // The listener is set on every bind, so a recycled row reports the location it now
            // shows.
            locationViewHolder.binding.rootView.setOnClickListener(new LocationItemClickListener(locationViewHolder, location));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_select, parent, false);
        // missingId follows the lookup order of divider, right icon and title, so the exception
        // names the first view the layout lacks.
        int missingId = R.id.divider;
        View divider = view.findViewById(R.id.divider);
        if (divider != null) {
            missingId = R.id.right_icon;
            ImageView rightIcon = (ImageView) view.findViewById(R.id.right_icon);
            if (rightIcon != null) {
                missingId = R.id.title;
                TextView title = (TextView) view.findViewById(R.id.title);
                if (title != null) {
                    IconTextBinding itemLocationSelectBinding = new IconTextBinding((ConstraintLayout) view, divider, rightIcon, title);
                    return new LocationViewHolder(itemLocationSelectBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
