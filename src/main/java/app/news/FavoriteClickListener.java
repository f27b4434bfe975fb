/*
 * Click handler for the favorites icon, installed by NewsFragment.onViewCreated, which asks
 * NewsFragment.setFavoritesVisible for the opposite of the container's current state.
 */
package app.news;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flips favorites visibility: VISIBLE becomes hidden, and any other visibility becomes shown.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final NewsFragment fragment;

    public FavoriteClickListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment newsFragment = this.fragment;
        FrameLayout frameLayout = newsFragment.getBinding().frameLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.favoriteContainer");
        // Only VISIBLE counts as shown, so GONE and INVISIBLE both lead to showing.
        NewsFragment.setFavoritesVisible(newsFragment, !(frameLayout.getVisibility() == View.VISIBLE));
    }
}
