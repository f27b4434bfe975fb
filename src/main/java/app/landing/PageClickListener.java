/*
 * Row click listener that forwards the page captured at creation to the owning adapter's
 * onPageClicked function, which LandingPagesFragment sets to open that page's URL.
 */
package app.landing;

import android.view.View;

import app.client.model.MobileLandingPage;
import app.landing.MobileLandingPagesAdapter.LandingPageViewHolder;

public final class PageClickListener implements View.OnClickListener {
    public final LandingPageViewHolder parent;
    public final MobileLandingPage page;

    public PageClickListener(LandingPageViewHolder landingPageViewHolder, MobileLandingPage mobileLandingPage) {
        this.parent = landingPageViewHolder;
        this.page = mobileLandingPage;
    }

    @Override
    public final void onClick(View view) {
        this.parent.getAdapter().getOnPageClicked().invoke(this.page);
    }
}
