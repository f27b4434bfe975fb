/*
 * Shows a welcome fragment inside a full-screen layout and closes when the user taps the close
 * icon, first storing a boolean preference that records the onboarding as shown. The layout
 * binding is inflated once by BindingInflater on the first getBinding call and reused afterwards.
 * onMAMCreate, the click listener and showFragment therefore all work on the same views.
 * showFragment swaps the content of the binding's frame layout through a fragment transaction,
 * with an optional unnamed back stack entry. findCachedView and clearViewCache keep a map from
 * view ids to views found in the activity.
 */
package de.zenlevo.bkc.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.binding.ImageFrameBinding;
import app.ui.onboarding.WelcomeFragment;

import com.bbraun.bkc.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.microsoft.intune.mam.client.support.v7.app.MAMAppCompatActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnboardingActivity extends MAMAppCompatActivity {

    /**
     * Stays null until the first findCachedView call creates it.
     */
    private HashMap viewCache;
    /**
     * NONE mode skips locking, so the first getBinding call inflates the layout and later calls
     * return the same binding.
     */
    private final Lazy bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new BindingInflater(this));

    private final ImageFrameBinding getBinding() {
        return (ImageFrameBinding) bindingLazy.getValue();
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        // The content view is set before showFragment runs, so the container id is part of the
        // activity's view hierarchy when the transaction executes.
        setContentView(this.getBinding().rootView);
        this.getBinding().imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Remember that the onboarding was shown, then close it
                de.zenlevo.bkc.util.Helpers.putBooleanPref("ONBOARDING_SHOWN_ONCE_KEY", true);
                // The preference is written before finish, so the flag is stored even though the
                // activity is closing.
                OnboardingActivity.this.finish();
            }
        });
        // No back stack entry is added for the first fragment, so a back press leaves the activity
        // instead of emptying the container.
        showFragment(new WelcomeFragment(), false);
    }

    /**
     * Default-argument entry point. When bit 2 of mask is set, addToBackStack was not supplied and
     * becomes true. For example, mask=2 gives true whatever is passed, and mask=0 passes it through.
     */
    public static void showFragment$default(
            OnboardingActivity onboardingActivity, Fragment fragment, boolean addToBackStack, int mask, Object marker) {
        onboardingActivity.showFragment(fragment, (mask & 2) != 0 ? true : addToBackStack);
    }

    /**
     * For example, showFragment(f, true) replaces the current fragment and records an entry, so a
     * back press restores the previous fragment. With false, the replaced fragment cannot be
     * restored by a back press.
     */
    public final void showFragment(Fragment fragment, boolean addToBackStack) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        FrameLayout container = this.getBinding().frameLayout;
        Intrinsics.checkNotNullExpressionValue(container, "binding.fragmentContainer");
        int containerViewId = container.getId();
        // A zero container id is rejected before the transaction is built, and nothing is
        // committed in that case.
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        } else {
            String tag = null;
            // Operation 2 replaces the fragment in the container
            beginTransaction.replace(containerViewId, fragment, tag);
            if (addToBackStack) {
                String name = null;
                // A back stack entry is only allowed while the transaction allows one. The entry gets no name.
                if (!beginTransaction.isAddToBackStackAllowed()) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                } else {
                    beginTransaction.addToBackStack(name);
                }
            }
            // commit only schedules the transaction on the main thread. It throws
            // IllegalStateException if the activity's state has already been saved.
            beginTransaction.commit();
        }
    }

    /**
     * The first lookup of an id calls findViewById and stores the result. If findViewById returns
     * null, null is stored too, so get misses again and a missing id is searched on every call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Empties the map but keeps it, so the next findCachedView refills it from findViewById.
     */
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Serves as the initializer that the Lazy calls once. It inflates the layout with no parent,
     * so its root can be passed to setContentView.
     */
    private static final class BindingInflater extends Lambda<ImageFrameBinding> implements Function0<ImageFrameBinding> {
        public final AppCompatActivity activity;

        BindingInflater(AppCompatActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public ImageFrameBinding invoke() {
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            View inflate = layoutInflater.inflate(R.layout.activity_onboarding, null, false);
            // missingId holds the id being checked, so the exception names the first missing view:
            // close_icon, then fragment_container.
            int missingId = R.id.close_icon;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.close_icon);
            if (imageView != null) {
                missingId = R.id.fragment_container;
                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fragment_container);
                if (frameLayout != null) {
                    // The root of the inflated layout is cast to ConstraintLayout, so the layout's
                    // top view must be that type.
                    return new ImageFrameBinding((ConstraintLayout) inflate, imageView, frameLayout);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
