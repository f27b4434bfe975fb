/*
 * Tells RecyclerView's DiffUtil how to compare landing-list items: a header always matches another
 * header, landing pages are matched by page id and compared by page equality, and a header never
 * matches a page.
 */
package app.landing;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class LandingItemDiffCallback extends DiffUtil.ItemCallback<MobileLandingPagesAdapter.ListItem> {
    @Override
    public boolean areContentsTheSame(MobileLandingPagesAdapter.ListItem oldItem, MobileLandingPagesAdapter.ListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem instanceof MobileLandingPagesAdapter.ListItem.HeaderItem && newItem instanceof MobileLandingPagesAdapter.ListItem.HeaderItem) {
            return true;
        }
        // A page compared with a header falls through to false. Example: two pages with id 7 that
        // differ in any field checked by equals are the same item but have changed contents, so
        // the row is rebound rather than removed and inserted.
        if (oldItem instanceof MobileLandingPagesAdapter.ListItem.LandingPage) {
            return (newItem instanceof MobileLandingPagesAdapter.ListItem.LandingPage) && Intrinsics.areEqual(((MobileLandingPagesAdapter.ListItem.LandingPage) oldItem).getPage(), ((MobileLandingPagesAdapter.ListItem.LandingPage) newItem).getPage());
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(MobileLandingPagesAdapter.ListItem oldItem, MobileLandingPagesAdapter.ListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem instanceof MobileLandingPagesAdapter.ListItem.HeaderItem && newItem instanceof MobileLandingPagesAdapter.ListItem.HeaderItem) {
            return true;
        }
        if (oldItem instanceof MobileLandingPagesAdapter.ListItem.LandingPage) {
            // Intrinsics.areEqual also treats two null ids as equal.
            return (newItem instanceof MobileLandingPagesAdapter.ListItem.LandingPage) && Intrinsics.areEqual(((MobileLandingPagesAdapter.ListItem.LandingPage) oldItem).getPage().getId(), ((MobileLandingPagesAdapter.ListItem.LandingPage) newItem).getPage().getId());
        }
        return false;
    }
}
