package app.landing;

import j.t.b.q_2;

import q.r.c.j_2;

/**
 * Two header items always match. A header never matches a page item, and two page items never
 * match a header.
 */
public final class LandingItemDiffCallback extends q_2.d {
    @Override
    public boolean a(Object obj, Object obj2) {
        MobileLandingPagesAdapter.ListItem listItem = (MobileLandingPagesAdapter.ListItem) obj;
        MobileLandingPagesAdapter.ListItem listItem2 = (MobileLandingPagesAdapter.ListItem) obj2;
        j_2.e(listItem, "oldItem");
        j_2.e(listItem2, "newItem");
        if (listItem instanceof MobileLandingPagesAdapter.ListItem.HeaderItem && listItem2 instanceof MobileLandingPagesAdapter.ListItem.HeaderItem) {
            return true;
        }
        if (listItem instanceof MobileLandingPagesAdapter.ListItem.LandingPageItem) {
            return (listItem2 instanceof MobileLandingPagesAdapter.ListItem.LandingPageItem) && j_2.a(((MobileLandingPagesAdapter.ListItem.LandingPageItem) listItem).page, ((MobileLandingPagesAdapter.ListItem.LandingPageItem) listItem2).page);
        }
        return false;
    }

    @Override
    public boolean b(Object obj, Object obj2) {
        MobileLandingPagesAdapter.ListItem listItem = (MobileLandingPagesAdapter.ListItem) obj;
        MobileLandingPagesAdapter.ListItem listItem2 = (MobileLandingPagesAdapter.ListItem) obj2;
        j_2.e(listItem, "oldItem");
        j_2.e(listItem2, "newItem");
        if (listItem instanceof MobileLandingPagesAdapter.ListItem.HeaderItem && listItem2 instanceof MobileLandingPagesAdapter.ListItem.HeaderItem) {
            return true;
        }
        if (listItem instanceof MobileLandingPagesAdapter.ListItem.LandingPageItem) {
            return (listItem2 instanceof MobileLandingPagesAdapter.ListItem.LandingPageItem) && j_2.a(((MobileLandingPagesAdapter.ListItem.LandingPageItem) listItem).page.getId(), ((MobileLandingPagesAdapter.ListItem.LandingPageItem) listItem2).page.getId());
        }
        return false;
    }
}
