/*
 * Hosts news tabs in a ViewPager2 with a TabLayout, plus a favorites list in an overlay container
 * that the icon toggles. onViewCreated fills the tab list, wires adapter, mediator and listeners,
 * and adds the favorites fragment through the activity's fragment manager. setFavoritesVisible
 * switches between favorites and the tab pages, saving the selected tab in selectedTab and
 * restoring it. updateFragments loads favorites from NewsDatabase and pushes them to the favorites
 * list and every pager page found by tag; it needs newsViewModel, so it can only run after
 * onViewCreated.
 */
package app.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.client.model.News;
import app.news.database.NewsDatabase;
import app.news.global.GlobalNewsFragment;
import app.news.list.NewsListFragment;
import app.ui.binding.TabHostBinding;

import com.bbraun.bkc.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.zenlevo.bkc.FragmentViewBindingDelegate;
import de.zenlevo.bkc.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NewsFragment extends Fragment {
    /**
     * Holds the property reference getBinding passes as the key to the binding delegate.
     */
    public static final KProperty[] PROPERTIES;
    /**
     * Resolves the TabHostBinding lazily from this fragment's view using NewsBinder.
     */
    public final FragmentViewBindingDelegate bindingDelegate = de.zenlevo.bkc.util.Helpers.viewBinding(this, NewsBinder.INSTANCE);
    /**
     * Replaced with a new instance on each onViewCreated; it lives in this fragment's container
     * but under the activity's fragment manager.
     */
    public NewsListFragment favoriteFragment;
    public NewsViewModel newsViewModel;
    /**
     * Tab position saved while favorites are shown, used to reselect that tab when they are
     * hidden.
     */
    public int selectedTab;
    /**
     * Order defines pager positions; createFragment and onConfigureTab choose by each entry's enum
     * ordinal, not by position.
     */
    public final List<NewsTab> tabs = new ArrayList<>();
    /**
     * Kept so the indicator can be restored after setFavoritesVisible sets it to 0.
     */
    public int tabIndicatorColor;

    public final class NewsPagerAdapter extends FragmentStateAdapter {
        public NewsPagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        public Fragment createFragment(int position) {
            NewsTab newsTab = NewsFragment.this.tabs.get(position);
            // Ordinals 0, 1 and 2 are LOCAL, GLOBAL and MY_NEWS; reordering NewsTab changes which
            // fragment each tab gets, and any other tab throws.
            int ordinal = newsTab.ordinal();
            if (ordinal == 0) {
                return NewsListFragment.Companion.newInstance(NewsTab.LOCAL);
            }
            if (ordinal == 1) {
                return new GlobalNewsFragment();
            }
            if (ordinal == 2) {
                return NewsListFragment.Companion.newInstance(NewsTab.MY_NEWS);
            }
            throw new IllegalStateException("Unknown tab");
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            return NewsFragment.this.tabs.size();
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(NewsFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentNewsBinding;", 0);
        PROPERTIES = properties;
    }

    public NewsFragment() {
        // The layout id given to Fragment is inflated as this fragment's view.
        super(R.layout.fragment_news);
    }

    public static final void setFavoritesVisible(NewsFragment newsFragment, boolean visible) {
        FrameLayout frameLayout = newsFragment.getBinding().frameLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.favoriteContainer");
        de.zenlevo.bkc.util.Helpers.showIf(frameLayout, visible, 0, 2);
        newsFragment.getBinding().imageView.setImageResource(visible ? R.drawable.ic_favorite_green : R.drawable.ic_favorite);
        // Colour 0 is fully transparent ARGB, so no indicator shows while favorites are open.
        newsFragment.getBinding().tabs.setSelectedTabIndicatorColor(!visible ? newsFragment.tabIndicatorColor : 0);
        if (visible) {
            TabLayout tabLayout = newsFragment.getBinding().tabs;
            Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
            // Must be read while a tab is still selected; with none selected TabLayout gives -1,
            // and the later getTabAt(-1) returns null, leaving no tab selected on hide.
            newsFragment.selectedTab = tabLayout.getSelectedTabPosition();
            // Deselecting all tabs makes the strip show no current tab while favorites are open.
            newsFragment.getBinding().tabs.selectTab(null);
            TabLayout.Tab tab = newsFragment.getBinding().tabs.getTabAt(newsFragment.selectedTab);
            if (tab != null) {
                tab.setCustomView(tab.getCustomView());
            }
        } else {
            // Visibility is already updated above; onTabSelected only calls back here while the
            // container is VISIBLE.
            newsFragment.getBinding().tabs.selectTab(newsFragment.getBinding().tabs.getTabAt(newsFragment.selectedTab));
        }
        // Each toggle reloads favorites, so changes made in one view appear in the other.
        newsFragment.updateFragments();
    }

    public final TabHostBinding getBinding() {
        return (TabHostBinding) this.bindingDelegate.getValue(this, PROPERTIES[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        // When this fragment is shown again and the favorites fragment is added but not visible,
        // it is removed through the activity's manager.
        NewsListFragment newsListFragment = this.favoriteFragment;
        if (newsListFragment != null && !hidden && newsListFragment.isAdded() && !newsListFragment.isVisible()) {
            FragmentActivity activity = getActivity();
            if (!(activity instanceof MainActivity)) {
                activity = null;
            }
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity != null) {
                FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(newsListFragment);
                    transaction.commit();
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        updateFragments();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scoped to this fragment; updateFragments throws until this assignment has run.
        ViewModel viewModel = new ViewModelProvider(this).get(NewsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ewsViewModel::class.java)");
        this.newsViewModel = (NewsViewModel) viewModel;
        // Only LOCAL and GLOBAL are added. Every tab here needs a case in both createFragment and
        // onConfigureTab.
        // A view made anew for the same fragment starts from no tabs, so none is added twice.
        this.tabs.clear();
        this.tabs.add(NewsTab.LOCAL);
        this.tabs.add(NewsTab.GLOBAL);
        Context context = view.getContext();
        this.tabIndicatorColor = context.getColor(R.color.tab_indicator);
        ViewPager2 viewPager2 = getBinding().pager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pager");
        // With two tabs the limit is 1, so both pages stay created and updateFragments can reach
        // them by tag; with a single tab it would be 0, which ViewPager2 rejects.
        viewPager2.setOffscreenPageLimit(this.tabs.size() - 1);
        viewPager2.setAdapter(new NewsPagerAdapter(this));
        // attach creates one tab per adapter item and keeps tab and page selection in step, so
        // picking a tab also moves the pager.
        new TabLayoutMediator(getBinding().tabs, getBinding().pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                int ordinal = NewsFragment.this.tabs.get(position).ordinal();
                if (ordinal == 0) {
                    tab.setText(R.string.local_news);
                } else if (ordinal == 1) {
                    tab.setText(R.string.global_news);
                } else {
                    throw new IllegalStateException("Unknown tab");
                }
            }
        }).attach();
        TabLayout tabLayout = getBinding().tabs;
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                FrameLayout frameLayout = NewsFragment.this.getBinding().frameLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.favoriteContainer");
                // Picking a tab while favorites are shown hides them.
                if (frameLayout.getVisibility() == View.VISIBLE) {
                    NewsFragment.setFavoritesVisible(NewsFragment.this, false);
                }
            }

            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        getBinding().pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                // FragmentStateAdapter tags each page "f" plus its item id, which by default is
                // the position, so position 1 finds "f1".
                Fragment page = NewsFragment.this.getChildFragmentManager().findFragmentByTag(Intrinsics.stringPlus("f", Integer.valueOf(position)));
                if (page instanceof NewsPage) {
                    ((NewsPage) page).onPageSelected();
                }
            }
        });
        FrameLayout favoriteContainer = getBinding().frameLayout;
        Intrinsics.checkNotNullExpressionValue(favoriteContainer, "binding.favoriteContainer");
        // Favorites start hidden.
        favoriteContainer.setVisibility(View.GONE);
        // The favorites fragment goes into this fragment's container but through the activity's
        // fragment manager, not the child manager.
        // The favorites fragment of an earlier view of this fragment is removed as the new one is added.
        NewsListFragment oldFavorites = this.favoriteFragment;
        this.favoriteFragment = NewsListFragment.Companion.newInstance(NewsTab.FAVORITE);
        FragmentActivity activity = getActivity();
        // Without a MainActivity nothing is added, yet favoriteFragment still holds the new,
        // unadded instance.
        MainActivity mainActivity = (MainActivity) (!(activity instanceof MainActivity) ? null : activity);
        if (mainActivity != null) {
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The isAdded check skips an old fragment that onHiddenChanged or the manager
                // already removed.
                if (oldFavorites != null && oldFavorites.isAdded()) {
                    transaction.remove(oldFavorites);
                }
                FrameLayout container = getBinding().frameLayout;
                Intrinsics.checkNotNullExpressionValue(container, "binding.favoriteContainer");
                // The activity's manager finds this container by id in the activity's view
                // hierarchy.
                int id = container.getId();
                NewsListFragment newsListFragment = this.favoriteFragment;
                Intrinsics.checkNotNull(newsListFragment);
                transaction.add(id, newsListFragment);
                transaction.commit();
            }
        }
        getBinding().imageView.setOnClickListener(new FavoriteClickListener(this));
    }

    public final void updateFragments() {
        // Favorites come from NewsDatabase, not from the view model; the check only makes a call
        // before onViewCreated throw.
        NewsViewModel newsViewModel = this.newsViewModel;
        if (newsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsViewModel");
            throw null;
        }
        Objects.requireNonNull(newsViewModel);
        List<News> favorites = NewsDatabase.loadNewsItems(NewsTab.FAVORITE);
        NewsListFragment newsListFragment = this.favoriteFragment;
        if (newsListFragment != null) {
            newsListFragment.updateFavorites(favorites);
        }
        // Ids keep the order of the loaded favorites; collectionSizeOrDefault sizes the list to
        // the number of favorites.
        ArrayList<String> favoriteIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favorites, 10));
        Iterator<News> it = favorites.iterator();
        while (it.hasNext()) {
            favoriteIds.add(it.next().getId());
        }
        int size = this.tabs.size();
        // pages are looked up by the "f" + position tags of the pager adapter
        for (int i = 0; i <= size; i++) {
            Fragment page = getChildFragmentManager().findFragmentByTag(Intrinsics.stringPlus("f", Integer.valueOf(i)));
            if (page instanceof NewsPage) {
                ((NewsPage) page).setFavoriteIds(favoriteIds);
            }
        }
    }
}
