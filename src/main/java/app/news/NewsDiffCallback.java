package app.news;

import androidx.recyclerview.widget.DiffUtil;

import app.client.model.NewsImage;
import app.client.model.News;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewsDiffCallback extends DiffUtil.Callback {
    public final List<News> newList;
    public final List<News> oldList;

    @SuppressWarnings("unchecked")
    public NewsDiffCallback(List<? extends News> list, List<? extends News> list2) {
        Intrinsics.checkNotNullParameter(list, "oldItems");
        Intrinsics.checkNotNullParameter(list2, "newItems");
        this.oldList = (List<News>) list;
        this.newList = (List<News>) list2;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int i, int i2) {
        News news = this.oldList.get(i);
        News news2 = this.newList.get(i2);
        boolean z = false;
        // True when the item is not last in its list. An item moving onto or off the last position
        // counts as changed, e.g. index 2 of 3 old items against index 2 of 4 new items.
        boolean z2 = this.oldList.size() - 1 != i;
        boolean z3 = this.newList.size() - 1 != i2;
        if (Intrinsics.areEqual(news.getTitle(), news2.getTitle()) && Intrinsics.areEqual(news.getTeaser(), news2.getTeaser())) {
            List<NewsImage> list = news.getImages();
            Intrinsics.checkNotNullExpressionValue(list, "oldItem.images");
            NewsImage firstOrNull = CollectionsKt.firstOrNull(list);
            String url = firstOrNull != null ? firstOrNull.getUrl() : null;
            List<NewsImage> list2 = news2.getImages();
            Intrinsics.checkNotNullExpressionValue(list2, "newItem.images");
            NewsImage firstOrNull2 = CollectionsKt.firstOrNull(list2);
            // Only the first image's URL is compared. An empty image list compares as null, so two
            // items without images match.
            if (Intrinsics.areEqual(url, firstOrNull2 != null ? firstOrNull2.getUrl() : null) && Intrinsics.areEqual(news.getValidFrom(), news2.getValidFrom()) && Intrinsics.areEqual(news.getIsFavorite(), news2.getIsFavorite()) && z2 == z3) {
                z = true;
            }
        }
        return z;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int i, int i2) {
        // Equality is null-safe, so two items whose ids are both null count as the same item.
        return Intrinsics.areEqual(this.oldList.get(i).getId(), this.newList.get(i2).getId());
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldList.size();
    }
}
