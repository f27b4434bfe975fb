/*
 * Holds a TabLayout and a ViewPager2, with a private ConstraintLayout root that only getRoot
 * returns. It does not connect tabs to pages; its users have to do that before selecting a tab
 * changes the page.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Title, tabs and the pager of fragment_apps; AppsBindingFactory looks the views up.
 */
public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    private final ConstraintLayout root;

    public TabPagerBinding(ConstraintLayout root, ViewPager2 pager, TabLayout tabs, TextView title) {
        this.root = root;
        this.pager = pager;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
