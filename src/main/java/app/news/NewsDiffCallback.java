/*
 * Compares two News lists for RecyclerView DiffUtil: items match by id, and matched items count as
 * unchanged only when their shown fields agree. Besides title, teaser, first image URL, validFrom
 * and favorite flag, each item's being last in its list is compared too.
 */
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
    public NewsDiffCallback(List<? extends News> oldItems, List<? extends News> newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // The given lists are kept as references, so changing them after construction changes what
        // the diff sees.
        this.oldList = (List<News>) oldItems;
        this.newList = (List<News>) newItems;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        News oldItem = this.oldList.get(oldItemPosition);
        News newItem = this.newList.get(newItemPosition);
        boolean same = false;
        // An item that moves into or out of the last slot counts as changed; e.g. old size 3 at
        // position 2 is last, but new size 4 at position 2 is not, so contents differ.
        boolean oldNotLast = this.oldList.size() - 1 != oldItemPosition;
        boolean newNotLast = this.newList.size() - 1 != newItemPosition;
        if (Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getTeaser(), newItem.getTeaser())) {
            List<NewsImage> oldImages = oldItem.getImages();
            Intrinsics.checkNotNullExpressionValue(oldImages, "oldItem.images");
            // Only the first image is compared; an empty image list gives null, so two items
            // without images match on this point.
            NewsImage oldImage = CollectionsKt.firstOrNull(oldImages);
            String oldUrl = oldImage != null ? oldImage.getUrl() : null;
            List<NewsImage> newImages = newItem.getImages();
            Intrinsics.checkNotNullExpressionValue(newImages, "newItem.images");
            NewsImage newImage = CollectionsKt.firstOrNull(newImages);
            if (Intrinsics.areEqual(oldUrl, newImage != null ? newImage.getUrl() : null) && Intrinsics.areEqual(oldItem.getValidFrom(), newItem.getValidFrom()) && Intrinsics.areEqual(oldItem.getIsFavorite(), newItem.getIsFavorite()) && oldNotLast == newNotLast) {
                same = true;
            }
        }
        return same;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the id alone; a changed title with the same id is a change, not a remove and
        // insert.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getId(), this.newList.get(newItemPosition).getId());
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
