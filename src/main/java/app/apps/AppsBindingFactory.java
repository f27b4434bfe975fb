/*
 * Binds an inflated apps screen view into a TabPagerBinding holding its pager, tab layout and
 * title. One shared instance serves as a one-argument function for the fragment's view-binding
 * delegate, which calls invoke with the fragment's root view. Children are looked up by ID in
 * turn, and the first missing one ends binding with an exception naming that ID.
 */
package app.apps;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bbraun.bkc.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TabPagerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AppsBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final AppsBindingFactory INSTANCE = new AppsBindingFactory();

    public AppsBindingFactory() {
        // The arity, owner class, name and signature only describe this function reference; invoke
        // does the binding and never reads them.
        super(1, TabPagerBinding.class, "bind", "bind(Landroid/view/View;)Lde/zenlevo/bkc/databinding/FragmentAppsBinding;", 0);
    }

    @Override
    public Object invoke(Object rootView) {
        View view = (View) rootView;
        Intrinsics.checkNotNullParameter(view, "p1");
        // missingId holds the ID last tried, so the exception names the first missing view. The root must
        // be a ConstraintLayout or the cast fails.
        int missingId = R.id.pager;
        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.pager);
        if (viewPager2 != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                missingId = R.id.title;
                TextView title = (TextView) view.findViewById(R.id.title);
                if (title != null) {
                    return new TabPagerBinding((ConstraintLayout) view, viewPager2, tabLayout, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
