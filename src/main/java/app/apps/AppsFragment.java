/*
 * Shows a tabbed pager with one page per app channel. When the view is created, it rebuilds the
 * channel list and keeps all pages alive. It then sets an adapter that creates a list fragment per
 * channel, and attaches a mediator that labels each tab from the same list. Selecting a page finds
 * that page's list fragment and makes it fetch its channel's apps again, feeding the result to an
 * AppsStateObserver. The adapter, mediator and page callback all read the shared channel list, so
 * it must be filled before the adapter is set.
 */
package app.apps;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bbraun.bkc.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.binding.TabPagerBinding;

import de.zenlevo.bkc.FragmentViewBindingDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AppsFragment extends Fragment {
    /**
     * Holds the property reference passed to the binding delegate; index 0 is the binding property
     * read by getBinding.
     */
    public static final kotlin.reflect.KProperty[] properties;
    /**
     * The delegate builds the TabPagerBinding from the fragment's view through AppsBindingFactory.
     */
    public final FragmentViewBindingDelegate binding = de.zenlevo.bkc.util.Helpers.viewBinding(this, AppsBindingFactory.INSTANCE);
    /**
     * Read by position from the pager adapter, the page callback and the tab mediator, so all
     * three see the same order.
     */
    public final List<AppChannel> channels = new ArrayList<>();

    static {
        kotlin.reflect.KProperty[] propertyArray = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(AppsFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentAppsBinding;", 0);
        Reflection.property1(propertyReference);
        propertyArray[0] = propertyReference;
        properties = propertyArray;
    }

    /**
     * Declared as an inner class so its page count and per-page channel always follow the
     * fragment's current channel list.
     */
    public final class ChannelPagerAdapter extends FragmentStateAdapter {
        @Override
        public int getItemCount() {
            return AppsFragment.this.channels.size();
        }

        public ChannelPagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }

        @Override
        public Fragment createFragment(int position) {
            AppsListFragment.Companion companion = AppsListFragment.Companion;
            AppChannel appChannel = AppsFragment.this.channels.get(position);
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(appChannel, "mode");
            AppsListFragment appsListFragment = new AppsListFragment();
            Bundle bundle = new Bundle();
            // Arguments survive fragment recreation, so the channel travels as its enum name under
            // ARG_APP_CHANNEL rather than as a field.
            bundle.putString("ARG_APP_CHANNEL", appChannel.name());
            appsListFragment.setArguments(bundle);
            return appsListFragment;
        }
    }

    public AppsFragment() {
        super(R.layout.fragment_apps);
    }

    public final TabPagerBinding getBinding() {
        return (TabPagerBinding) this.binding.getValue(this, properties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A view made anew for the same fragment starts from no channels, so none is added twice.
        this.channels.clear();
        // The order of these adds sets the order of both pages and tabs.
        this.channels.add(AppChannel.FAVORITES);
        this.channels.add(AppChannel.POPULAR);
        this.channels.add(AppChannel.LATEST);
        this.channels.add(AppChannel.ALL);
        ViewPager2 viewPager2 = getBinding().pager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pager");
        // With 4 channels the limit is 3, so every page besides the current one is kept, and all
        // four list fragments stay created.
        viewPager2.setOffscreenPageLimit(this.channels.size() - 1);
        viewPager2.setAdapter(new ChannelPagerAdapter(this));
        getBinding().pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Reload the apps of the page that became visible
                Fragment fragment = AppsFragment.this.getChildFragmentManager().findFragmentByTag("f" + position);
                // FragmentStateAdapter tags its fragments "f" plus the item ID, which equals the
                // position by default; a page not created yet gives null and is skipped.
                if (fragment instanceof AppsListFragment) {
                    AppsListFragment appsListFragment = (AppsListFragment) fragment;
                    AppViewModel appViewModel = appsListFragment.viewModel;
                    // The list fragment must have set both viewModel and channel before its page
                    // is selected, otherwise these calls throw.
                    if (appViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    AppChannel appChannel = appsListFragment.channel;
                    if (appChannel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channel");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(appChannel, "channel");
                    // A new observer is registered on each selection, bound to the list fragment's
                    // view lifecycle; getViewLifecycleOwner throws if that page has no view.
                    GetAppsKt.getApps(appViewModel, appChannel)
                            .observe(appsListFragment.getViewLifecycleOwner(), new AppsStateObserver<>(appsListFragment));
                }
            }
        });
        // TabLayoutMediator.attach needs the pager's adapter, which was set above; labels are
        // looked up by the same positions as the pages.
        new TabLayoutMediator(getBinding().tabs, getBinding().pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                int labelId;
                switch (AppsFragment.this.channels.get(position)) {
                    case FAVORITES:
                        labelId = R.string.favorites;
                        break;
                    case POPULAR:
                        labelId = R.string.popular;
                        break;
                    case LATEST:
                        labelId = R.string.latest;
                        break;
                    case ALL:
                        labelId = R.string.all;
                        break;
                    default:
                        // Reached only if a constant is added to AppChannel without a label here.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                tab.setText(labelId);
            }
        }).attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
