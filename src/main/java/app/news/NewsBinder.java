/*
 * Builds a TabHostBinding from the news screen's root view by finding four required child views,
 * and fails naming the first one absent; NewsFragment hands INSTANCE to its view-binding delegate.
 */
package app.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TabHostBinding;

import com.bbraun.bkc.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NewsBinder implements Function1<View, TabHostBinding> {
    public static final NewsBinder INSTANCE = new NewsBinder();

    public NewsBinder() {
    }

    @Override // kotlin.jvm.functions.Function1
    public TabHostBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p1");
        // missingId tracks the id currently being looked up, so the exception names the first view that is
        // missing.
        int missingId = R.id.favorite_container;
        // Lookups run in a fixed order and stop at the first null, so only that view is reported
        // even if later ones are missing too.
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.favorite_container);
        if (frameLayout != null) {
            missingId = R.id.favorite_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.favorite_icon);
            if (imageView != null) {
                missingId = R.id.pager;
                ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.pager);
                if (viewPager2 != null) {
                    missingId = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                    if (tabLayout != null) {
                        // The root view itself is cast to ConstraintLayout, so a layout with
                        // another root type fails here with ClassCastException rather than the
                        // missing-view message.
                        return new TabHostBinding((ConstraintLayout) view, frameLayout, imageView, viewPager2, tabLayout);
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name, so with the pager absent the
        // message ends in the pager id's name instead of a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
