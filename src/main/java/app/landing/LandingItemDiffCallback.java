package app.landing;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two header items always match. A header never matches a page item, and two page items never
 * match a header.
 */
public final class LandingItemDiffCallback extends DiffUtil.ItemCallback<MobileLandingPagesAdapter.ListItem> {
    @Override
    public boolean areContentsTheSame(MobileLandingPagesAdapter.ListItem obj, MobileLandingPagesAdapter.ListItem obj2) {
        MobileLandingPagesAdapter.ListItem listItem = (MobileLandingPagesAdapter.ListItem) obj;
        MobileLandingPagesAdapter.ListItem listItem2 = (MobileLandingPagesAdapter.ListItem) obj2;
        Intrinsics.checkNotNullParameter(listItem, "oldItem");
        Intrinsics.checkNotNullParameter(listItem2, "newItem");
        if (listItem instanceof MobileLandingPagesAdapter.ListItem.HeaderItem && listItem2 instanceof MobileLandingPagesAdapter.ListItem.HeaderItem) {
            return true;
        }
        if (listItem instanceof MobileLandingPagesAdapter.ListItem.LandingPage) {
            return (listItem2 instanceof MobileLandingPagesAdapter.ListItem.LandingPage) && Intrinsics.areEqual(((MobileLandingPagesAdapter.ListItem.LandingPage) listItem).getPage(), ((MobileLandingPagesAdapter.ListItem.LandingPage) listItem2).getPage());
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(MobileLandingPagesAdapter.ListItem obj, MobileLandingPagesAdapter.ListItem obj2) {
        MobileLandingPagesAdapter.ListItem listItem = (MobileLandingPagesAdapter.ListItem) obj;
        MobileLandingPagesAdapter.ListItem listItem2 = (MobileLandingPagesAdapter.ListItem) obj2;
        Intrinsics.checkNotNullParameter(listItem, "oldItem");
        Intrinsics.checkNotNullParameter(listItem2, "newItem");
        if (listItem instanceof MobileLandingPagesAdapter.ListItem.HeaderItem && listItem2 instanceof MobileLandingPagesAdapter.ListItem.HeaderItem) {
            return true;
        }
        if (listItem instanceof MobileLandingPagesAdapter.ListItem.LandingPage) {
            return (listItem2 instanceof MobileLandingPagesAdapter.ListItem.LandingPage) && Intrinsics.areEqual(((MobileLandingPagesAdapter.ListItem.LandingPage) listItem).getPage().getId(), ((MobileLandingPagesAdapter.ListItem.LandingPage) listItem2).getPage().getId());
        }
        return false;
    }
}
