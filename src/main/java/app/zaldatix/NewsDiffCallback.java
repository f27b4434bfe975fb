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
public final class NewsDiffCallback extends DiffUtil.Callback {
  public final List<NewsItem> newItems;
  public final List<NewsItem> oldItems;

  public NewsDiffCallback(List<? extends NewsItem> list, List<? extends NewsItem> list2) {
    Intrinsics.checkNotNullParameter(list, "oldItems");
    Intrinsics.checkNotNullParameter(list2, "newItems");
    this.oldItems = (List<NewsItem>) list;
    this.newItems = (List<NewsItem>) list2;
  }

  @Override // androidx.recyclerview.widget.DiffUtil.Callback
  public boolean areItemsTheSame(int i, int i2) {
    return Intrinsics.areEqual(this.oldItems.get(i).getId(), this.newItems.get(i2).getId());
  }

  @Override // androidx.recyclerview.widget.DiffUtil.Callback
  public boolean areContentsTheSame(int i, int i2) {
    NewsItem newsItem = this.oldItems.get(i);
    NewsItem newsItem2 = this.newItems.get(i2);
    // Being last is part of the content. When items are appended, the former last row is rebound
    // and gets its divider back.
    boolean z = this.oldItems.size() - 1 != i;
    boolean z2 = this.newItems.size() - 1 != i2;
    // getSource is not compared because the row never shows it.
    return Intrinsics.areEqual(newsItem.getTitle(), newsItem2.getTitle()) && Intrinsics.areEqual(newsItem.getDescription(), newsItem2.getDescription()) && Intrinsics.areEqual(CollectionsKt.firstOrNull(newsItem.getAudiences()), CollectionsKt.firstOrNull(newsItem2.getAudiences())) && Intrinsics.areEqual(newsItem.getValidFrom(), newsItem2.getValidFrom()) && Intrinsics.areEqual(newsItem.getLinkUrl(), newsItem2.getLinkUrl()) && z == z2;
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
