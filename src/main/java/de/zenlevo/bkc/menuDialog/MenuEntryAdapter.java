/*
 * Fills a RecyclerView with menu entries, each drawn from the menu_bar_button layout with the
 * entry's text and image, a fixed quarter-screen width and a uniform margin. Selections reach the
 * MenuEntryListener by two routes set on each row's container: the adapter's own touch handler
 * when the finger lifts, which finds the entry through the position stored as the container's tag,
 * and an EntryClickListener holding the same position.
 */
package de.zenlevo.bkc.menuDialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bbraun.bkc.R;

import java.util.List;

/**
 * Adapter for MenuBar buttons.
 */
public class MenuEntryAdapter extends RecyclerView.Adapter<MenuEntryAdapter.MenuEntryViewHolder> implements View.OnTouchListener {

    public Context context;
    /**
     * Margin in dp for all four sides of each row; onBindViewHolder converts it to pixels.
     */
    public int itemMargin;
    public MenuEntryListener listener;
    public List<MenuEntry> entries;

    public MenuEntryAdapter(List<MenuEntry> entries, Context context, int itemMargin, MenuEntryListener listener) {
        this.entries = entries;
        this.itemMargin = itemMargin;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MenuEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View userRow = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.menu_bar_button, parent, false);
        return new MenuEntryViewHolder(userRow);
    }

    @Override
    public void onBindViewHolder(MenuEntryViewHolder holder, int position) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        holder.label.setText(context.getResources().getText(entries.get(position).getText()));
        holder.icon.setImageDrawable(context.getDrawable(entries.get(position).getImage()));
        // The tag carries the bound position for onTouch; it is rewritten on every bind, so a
        // recycled row reports its new position.
        holder.container.setTag(position);

        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
        layoutParams.width = metrics.widthPixels / 4;
        // Converts dp to px, truncated. Example: an itemMargin of 2 at density 2.75 gives 5.5,
        // which is cast to 5 px.
        int itemMarginpx = (int) (itemMargin * metrics.density);
        layoutParams.setMargins(itemMarginpx, itemMarginpx, itemMarginpx, itemMarginpx);
        holder.container.setLayoutParams(layoutParams);
        holder.container.setOnTouchListener(this);
        holder.container.setOnClickListener(new EntryClickListener(this, position));
        holder.container.setBackgroundColor(context.getColor(R.color.grey_3));
        holder.indicator.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return entries.size();
    }



    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the lift of a touch selects; false is returned, so the touch is not consumed and
        // the view's own click handling still runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            MenuEntry clickedEntry = entries.get((Integer) view.getTag());
            listener.onEntrySelected(clickedEntry);
        }
        return false;
    }

    public class MenuEntryViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView icon;
        public View container;
        public View indicator;

        public MenuEntryViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.button_text);
            icon = itemView.findViewById(R.id.button_image);
            TextView indicatorText = itemView.findViewById(R.id.button_indicator);
            container = itemView.findViewById(R.id.menu_bar_button_container);
            indicator = itemView.findViewById(R.id.targetIndicator);
        }
    }

}
