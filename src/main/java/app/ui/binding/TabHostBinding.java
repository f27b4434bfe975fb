/*
 * Binds a ConstraintLayout with a TabLayout, a ViewPager2, a FrameLayout and an ImageView. It only
 * holds the views, so linking tabs to pager pages is left to the code that uses it.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The news tabs over their pager, with the favorites container and its heart button (fragment_news).
 */
public final class TabHostBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    /**
     * Fields take generic names: favoriteContainer becomes frameLayout, favoriteIcon becomes
     * imageView and tabLayout becomes tabs, while pager keeps its name.
     */
    public TabHostBinding(ConstraintLayout rootView, FrameLayout favoriteContainer, ImageView favoriteIcon, ViewPager2 pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.frameLayout = favoriteContainer;
        this.imageView = favoriteIcon;
        this.pager = pager;
        this.tabs = tabLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
