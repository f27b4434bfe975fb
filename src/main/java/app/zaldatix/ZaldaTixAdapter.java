/*
 * Inflates an item_quick_news row per NewsItem, fills its label, title, description, divider and
 * chevron, and attaches a NewsClickListener. items starts as an empty list and is replaced only
 * through updateItems, which diffs a snapshot of the old list against the new one. The changes go
 * to this adapter through AdapterListUpdateCallback, so registered observers receive item-level
 * notifications. Taps reach the owning fragment through parentFragment, which NewsClickListener
 * reads via the holder.
 */
package app.zaldatix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.model.NewsItem;
import app.ui.binding.CardBinding;
import app.ui.binding.TextBinding;

import com.bbraun.bkc.R;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shows quick news items as cards. updateItems swaps the list and passes on the change from
 * ZaldaTixDiffCallback.
 */
public final class ZaldaTixAdapter extends RecyclerView.Adapter {
  /**
   * Read by NewsClickListener to open links from this fragment's activity.
   */
  public final ZaldaTixFragment parentFragment;
  /**
   * Never null; getItemCount and onBindViewHolder read it directly.
   */
  public List<? extends NewsItem> items = (List) EmptyList.INSTANCE;

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public int getItemCount() {
    return this.items.size();
  }

  /**
   * Keeps the adapter reference so a click listener built from the holder can reach
   * parentFragment.
   */
  public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;
    public final ZaldaTixAdapter adapter;

    public NewsViewHolder(ZaldaTixAdapter zaldaTixAdapter, CardBinding cardBinding) {
      super(cardBinding.rootView);
      this.adapter = zaldaTixAdapter;
      this.binding = cardBinding;
    }
  }

  public ZaldaTixAdapter(ZaldaTixFragment zaldaTixFragment) {
    Intrinsics.checkNotNullParameter(zaldaTixFragment, "parentFragment");
    this.parentFragment = zaldaTixFragment;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_news, parent, false);
    // Tracks the ID being looked up, so the exception below names the first absent view.
    int missingId = R.id.chevron;
    ImageView chevron = (ImageView) view.findViewById(R.id.chevron);
    if (chevron != null) {
      missingId = R.id.description;
      TextView description = (TextView) view.findViewById(R.id.description);
      if (description != null) {
        missingId = R.id.divider;
        Space divider = (Space) view.findViewById(R.id.divider);
        if (divider != null) {
          missingId = R.id.label;
          View labelView = view.findViewById(R.id.label);
          if (labelView != null) {
            // The label is a nested layout, bound separately through TextBinding.
            TextBinding label = TextBinding.bind(labelView);
            missingId = R.id.title;
            TextView title = (TextView) view.findViewById(R.id.title);
            if (title != null) {
              LinearLayout root = (LinearLayout) view;
              CardBinding cardBinding = new CardBinding(root, chevron, description, divider, label, title);
              Intrinsics.checkNotNullExpressionValue(cardBinding, "ItemZaldaTixBinding.inf\u2026.context), parent, false)");
              return new NewsViewHolder(this, cardBinding);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(newsViewHolder, "holder");
    NewsItem item = this.items.get(position);
    // False only for the last row; with three items, positions 0 and 1 show the divider and
    // position 2 does not.
    boolean showDivider = position != getItemCount() - 1;
    Intrinsics.checkNotNullParameter(item, "news");
    TextView labelView = newsViewHolder.binding.label.textView;
    Intrinsics.checkNotNullExpressionValue(labelView, "binding.label.textView");
    List<String> audiences = item.getAudiences();
    // Shows the first audience only; a null list clears the label, while an empty non-null list
    // makes first throw NoSuchElementException.
    labelView.setText(audiences != null ? CollectionsKt.first(audiences) : null);
    TextView titleView = newsViewHolder.binding.title;
    Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
    titleView.setText(item.getTitle());
    TextView descriptionView = newsViewHolder.binding.description;
    Intrinsics.checkNotNullExpressionValue(descriptionView, "binding.description");
    descriptionView.setText(item.getDescription());
    Space space = newsViewHolder.binding.divider;
    Intrinsics.checkNotNullExpressionValue(space, "binding.divider");
    // Passes showDivider to Helpers.showIf to toggle the divider.
    de.zenlevo.bkc.util.Helpers.showIf(space, showDivider, 0, 2);
    ImageView chevron = newsViewHolder.binding.chevron;
    Intrinsics.checkNotNullExpressionValue(chevron, "binding.chevron");
    String linkUrl = item.getLinkUrl();
    boolean hasLink = true;
    // Same null-or-blank test as NewsClickListener, so the chevron shows exactly on rows whose tap
    // opens a link.
    if (linkUrl == null || StringsKt.isBlank(linkUrl)) {
      hasLink = false;
    }
    Intrinsics.checkNotNullParameter(chevron, "$this$visibleIf");
    // INVISIBLE rather than GONE, so a row without a link keeps the chevron's space and
    // its text lines up with linked rows.
    chevron.setVisibility(hasLink ? View.VISIBLE : View.INVISIBLE);
    // Set on every bind, so a recycled row always acts on the item it currently shows.
    newsViewHolder.binding.rootView.setOnClickListener(new NewsClickListener(newsViewHolder, item));
  }

  public final void updateItems(List<? extends NewsItem> newItems) {
    Intrinsics.checkNotNullParameter(newItems, "value");
    // Copy the current items so the diff runs against an unchanged snapshot.
    ArrayList oldCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.items, 10));
    Iterator<? extends NewsItem> it = this.items.iterator();
    while (it.hasNext()) {
      NewsItem oldItem = it.next();
      Intrinsics.checkNotNullParameter(oldItem, "$this$copy");
      // Field-by-field copy into a new NewsItem, so the snapshot stays apart from the objects the
      // caller may change.
      NewsItem copy = new NewsItem();
      copy.setId(oldItem.getId());
      copy.setTitle(oldItem.getTitle());
      copy.setDescription(oldItem.getDescription());
      copy.setAudiences(oldItem.getAudiences());
      copy.setLinkUrl(oldItem.getLinkUrl());
      copy.setValidFrom(oldItem.getValidFrom());
      copy.setValidTo(oldItem.getValidTo());
      oldCopies.add(copy);
    }
    // Assigned before dispatching, because the insert, remove and change notifications make
    // RecyclerView read getItemCount and bind rows from the new list.
    this.items = newItems;
    DiffUtil.calculateDiff(new ZaldaTixDiffCallback(oldCopies, newItems)).dispatchUpdatesTo(new AdapterListUpdateCallback(this));
  }
}
