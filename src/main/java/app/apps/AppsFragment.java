package app.apps;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bbraun.bkc.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TabPagerBinding;

import de.zenlevo.bkc.FragmentViewBindingDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import q.r.c.j_2;
import q.r.c.n_2;
import q.r.c.r_2;

/**
 * One tab and one pager page per entry of channels, in list order.
 */
public final class AppsFragment extends Fragment {
    public static final q.u.f[] properties;
    public final FragmentViewBindingDelegate binding = com.microsoft.intune.mam.b_2.x(this, AppsBindingFactory.INSTANCE);
    /**
     * Drives the page count, the page fragments and the tab labels, so all three follow the order
     * added in onViewCreated.
     */
    public final List<AppChannel> channels = new ArrayList<>();

    static {
        q.u.f[] fs = new q.u.f[1];
        // The only entry. getBinding hands it to the binding delegate.
        n_2 propertyReference = new n_2(AppsFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentAppsBinding;", 0);
        Objects.requireNonNull(r_2.a);
        fs[0] = propertyReference;
        properties = fs;
    }

    public final class ChannelPagerAdapter extends FragmentStateAdapter {
        @Override
        public int c() {
            return AppsFragment.this.channels.size();
        }

        public ChannelPagerAdapter(Fragment fragment) {
            super(fragment);
            j_2.e(fragment, "fragment");
        }

        @Override
        public Fragment p(int i2) {
            AppsListFragment.Companion companion = AppsListFragment.Companion;
            AppChannel appChannel = AppsFragment.this.channels.get(i2);
            Objects.requireNonNull(companion);
            j_2.e(appChannel, "mode");
            AppsListFragment appsListFragment = new AppsListFragment();
            Bundle bundle = new Bundle();
            // The page's channel travels as its enum name.
            bundle.putString("ARG_APP_CHANNEL", appChannel.name());
            appsListFragment.setArguments(bundle);
            return appsListFragment;
        }
    }

    public AppsFragment() {
        super(R.layout.fragment_apps);
    }

    public final TabPagerBinding getBinding() {
        return (TabPagerBinding) this.binding.a(this, properties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        this.channels.add(AppChannel.FAVORITES);
        this.channels.add(AppChannel.POPULAR);
        this.channels.add(AppChannel.LATEST);
        this.channels.add(AppChannel.ALL);
        ViewPager2 viewPager2 = getBinding().pager;
        j_2.d(viewPager2, "binding.pager");
        // A limit of size - 1, which is 3 for four channels, keeps every other page alive off
        // screen once created.
        viewPager2.setOffscreenPageLimit(this.channels.size() - 1);
        ViewPager2 viewPager22 = getBinding().pager;
        j_2.d(viewPager22, "binding.pager");
        viewPager22.setAdapter(new ChannelPagerAdapter(this));
        getBinding().pager.M(new ViewPager2.i_2() {
            @Override
            public void c(int i2) {
                // Reload the apps of the page that became visible
                Fragment fragment = AppsFragment.this.getChildFragmentManager().I("f" + i2);
                if (fragment instanceof AppsListFragment) {
                    AppsListFragment appsListFragment = (AppsListFragment) fragment;
                    AppViewModel appViewModel = appsListFragment.viewModel;
                    // The list fragment must have its view model and channel set by now. If either
                    // is null, an exception is thrown.
                    if (appViewModel == null) {
                        j_2.j("viewModel");
                        throw null;
                    }
                    AppChannel appChannel = appsListFragment.channel;
                    if (appChannel == null) {
                        j_2.j("channel");
                        throw null;
                    }
                    j_2.e(appChannel, "channel");
                    // Every selection of the page starts a new load with a new observer.
                    j.i.b.e.z(null, 0L, new LoadAppsBlock(appViewModel, appChannel, null), 3)
                            .d(appsListFragment.getViewLifecycleOwner(), new AppsStateObserver<>(appsListFragment));
                }
            }
        });
        new l.e.a.c.a0.c(getBinding().tabs, getBinding().pager, new l.e.a.c.a0.c.b_2() {
            @Override
            public final void a(TabLayout.g gVar, int i2) {
                j_2.e(gVar, "tab");
                // The label is taken from the channel at the same position as the page, so tabs
                // and pages stay aligned.
                switch (AppsFragment.this.channels.get(i2)) {
                    case FAVORITES:
                        i2 = R.string.favorites;
                        break;
                    case POPULAR:
                        i2 = R.string.popular;
                        break;
                    case LATEST:
                        i2 = R.string.latest;
                        break;
                    case ALL:
                        i2 = R.string.all;
                        break;
                    default:
                        // Not reachable for the four current constants. A new constant needs its
                        // own case here.
                        throw new q.e();
                }
                gVar.a(i2);
            }
        }).a();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
