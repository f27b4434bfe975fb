package de.zenlevo.bkc.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.CoroutineUtils;
import app.ui.binding.ImageFrameBinding;
import app.ui.onboarding.WelcomeFragment;

import j.b.c.e;
import j.n.b.q_2;

import java.util.HashMap;

import q.c;
import q.d;
import q.r.c.j_2;

/**
 * Onboarding screen with a close icon over a fragment container. It opens on WelcomeFragment, and
 * tapping the icon records that onboarding was shown before finishing.
 */
public final class OnboardingActivity extends e {

    private HashMap _$_findViewCache;
    /**
     * The binding is built on the first getBinding() call. Building it throws if the layout lacks
     * the close icon or the fragment container.
     */
    private final c bindingLazy = CoroutineUtils.lazy(
            d.NONE,
            new OnboardingActivity$BindingInflater(this));

    private final ImageFrameBinding getBinding() {
        return (ImageFrameBinding) bindingLazy.getValue();
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        setContentView(this.getBinding().rootView);
        this.getBinding().imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Remember that the onboarding was shown, then close it
                com.microsoft.intune.mam.b_2.o("ONBOARDING_SHOWN_ONCE_KEY", true);
                OnboardingActivity.this.finish();
            }
        });
        // Passing false keeps the first screen off the back stack, so Back leaves the activity
        // instead of popping to an empty container.
        showFragment(new WelcomeFragment(), false);
    }

    /**
     * Default-argument entry point. When bit 2 of i is set, z was not supplied and addToBackStack
     * becomes true. For example, i=2 gives true whatever z is, and i=0 passes z through.
     */
    public static void showFragment$default(
            OnboardingActivity onboardingActivity, Fragment fragment, boolean z, int i, Object obj) {
        onboardingActivity.showFragment(fragment, (i & 2) != 0 ? true : z);
    }

    public final void showFragment(Fragment fragment, boolean addToBackStack) {
        j_2.e(fragment, "fragment");
        q_2 supportFragmentManager = getSupportFragmentManager();
        j_2.d(supportFragmentManager, "supportFragmentManager");
        j.n.b.a beginTransaction = new j.n.b.a(supportFragmentManager);
        j_2.d(beginTransaction, "supportFragmentManager.beginTransaction()");
        FrameLayout container = this.getBinding().frameLayout;
        j_2.d(container, "binding.fragmentContainer");
        int containerViewId = container.getId();
        // A container with id 0 has no id that the transaction could target.
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        } else {
            String tag = null;
            // Operation 2 replaces the fragment in the container
            beginTransaction.f(containerViewId, fragment, tag, 2);
            if (addToBackStack) {
                String name = null;
                // A back stack entry is only allowed while h is true. The entry gets no name.
                if (!beginTransaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                } else {
                    beginTransaction.g = true;
                    beginTransaction.i = name;
                }
            }
            beginTransaction.d();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        // A missing view is stored as null, so the next call looks it up again.
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = _$_findViewCache;
        // Does nothing if no lookup has created the cache yet.
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
