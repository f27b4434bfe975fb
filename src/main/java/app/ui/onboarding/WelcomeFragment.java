/*
 * Shows the welcome onboarding screen, whose only wired control is a next button. The Fragment
 * constructor's layout id makes AndroidX inflate the layout, and a view-binding delegate built
 * with WelcomeBinder supplies the typed binding that onViewCreated reads. Next asks the hosting
 * OnboardingActivity to show RequirementsFragment.
 */
package app.ui.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.FragmentOnboardingWelcomeBinding;
import app.ui.binding.InnerLayoutBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.FragmentViewBindingDelegate;
import de.zenlevo.bkc.onboarding.OnboardingActivity;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class WelcomeFragment extends Fragment {

    public final FragmentViewBindingDelegate binding;

    /**
     * Holds the one property reference that the delegate's getValue takes together with the
     * fragment.
     */
    public static final KProperty[] bindingProperties;

    public WelcomeFragment() {
        super(R.layout.fragment_onboarding_welcome);
        binding = de.zenlevo.bkc.util.Helpers.viewBinding(this, WelcomeBinder.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentViewBindingDelegate bindingDelegate = this.binding;
        KProperty<?> property = bindingProperties[0];
        FragmentOnboardingWelcomeBinding viewBinding = (FragmentOnboardingWelcomeBinding) bindingDelegate.getValue(this, property);
        InnerLayoutBinding nextButton = viewBinding.nextButton;
        nextButton.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity fragmentActivity = WelcomeFragment.this.getActivity();
                // A host of another type, or no host, becomes null, so the click is ignored.
                if (!(fragmentActivity instanceof OnboardingActivity)) {
                    fragmentActivity = null;
                }
                OnboardingActivity onboardingActivity = (OnboardingActivity) fragmentActivity;
                // Each accepted click builds a new RequirementsFragment to pass to the activity.
                if (onboardingActivity != null) {
                    // Mask 2 leaves the boolean argument at its default.
                    OnboardingActivity.showFragment$default(onboardingActivity, new RequirementsFragment(), false, 2, null);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    static {
        // Runs once at class load; index 0 is the sole entry, read by onViewCreated.
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = new PropertyReference1Impl(WelcomeFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentOnboardingWelcomeBinding;", 0);
        bindingProperties = kPropertyArr;
    }
}
