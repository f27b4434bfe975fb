/*
 * Lets DiffUtil compare two lists of NewsItem. The size methods bound the positions,
 * areItemsTheSame pairs rows by id, and areContentsTheSame, asked only for paired rows, decides
 * whether a row is rebound. Both lists are read by position during the calculation, so neither may
 * change while it runs.
 */
package app.zaldatix;

import app.client.model.NewsItem;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Old and new items are the same entry when their ids are equal. Their content matches only when
 * every field the row shows agrees.
 */
public final class ZaldaTixDiffCallback extends DiffUtil.Callback {
  public final List<NewsItem> newItems;
  public final List<NewsItem> oldItems;

  public ZaldaTixDiffCallback(List<? extends NewsItem> oldItems, List<? extends NewsItem> newItems) {
    Intrinsics.checkNotNullParameter(oldItems, "oldItems");
    Intrinsics.checkNotNullParameter(newItems, "newItems");
    // The casts only widen the element type for reading; the caller's list objects are kept, not
    // copied.
    this.oldItems = (List<NewsItem>) oldItems;
    this.newItems = (List<NewsItem>) newItems;
  }

  @Override // androidx.recyclerview.widget.DiffUtil.Callback
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // Intrinsics.areEqual is null-safe equality, so two items whose ids are both null count as the
    // same entry.
    return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
  }

  @Override // androidx.recyclerview.widget.DiffUtil.Callback
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // Only the first audience of each item is compared, so a change limited to later audiences
    // does not rebind the row; an empty audience list compares as null.
    NewsItem oldItem = this.oldItems.get(oldItemPosition);
    NewsItem newItem = this.newItems.get(newItemPosition);
    // Being last is part of the content. When items are appended, the former last row is rebound
    // and gets its divider back.
    boolean oldNotLast = this.oldItems.size() - 1 != oldItemPosition;
    // Example: the old size is 3 and the new size is 5 after two appends. Old position 2 pairs
    // with new position 2, oldNotLast is false and newNotLast is true, so the contents differ and
    // the row is rebound.
    boolean newNotLast = this.newItems.size() - 1 != newItemPosition;
    // getSource is not compared because the row never shows it.
    return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription()) && Intrinsics.areEqual(CollectionsKt.firstOrNull(oldItem.getAudiences()), CollectionsKt.firstOrNull(newItem.getAudiences())) && Intrinsics.areEqual(oldItem.getValidFrom(), newItem.getValidFrom()) && Intrinsics.areEqual(oldItem.getLinkUrl(), newItem.getLinkUrl()) && oldNotLast == newNotLast;
  }

  @Override // androidx.recyclerview.widget.DiffUtil.Callback
  public int getNewListSize() {
    return this.newItems.size();
  }

  @Override // androidx.recyclerview.widget.DiffUtil.Callback
  public int getOldListSize() {
    return this.oldItems.size();
  }
}
