/*
 * Shows the here-we-go onboarding screen, which RequirementsFragment opens from its next button.
 * The Fragment constructor's layout id makes AndroidX inflate the layout, and a view-binding
 * delegate built with HereWeGoBinder supplies the typed binding. onViewCreated wires two buttons:
 * back pops the parent fragment manager's back stack, and next stores a preference flag and
 * finishes the hosting activity.
 */
package app.ui.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.FragmentOnboardingHereWeGoBinding;
import app.ui.binding.InnerLayoutBinding;
import app.ui.binding.LinearBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.FragmentViewBindingDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class HereWeGoFragment extends Fragment {

    public final FragmentViewBindingDelegate binding;

    /**
     * Holds the one property reference that every call to the delegate's getValue passes along
     * with the fragment.
     */
    public static final KProperty[] bindingProperties;

    public HereWeGoFragment() {
        super(R.layout.fragment_onboarding_here_we_go);
        binding = de.zenlevo.bkc.util.Helpers.viewBinding(this, HereWeGoBinder.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentViewBindingDelegate bindingDelegate = this.binding;
        KProperty<?> property = bindingProperties[0];
        FragmentOnboardingHereWeGoBinding viewBinding = (FragmentOnboardingHereWeGoBinding) bindingDelegate.getValue(this, property);
        LinearBinding backButton = viewBinding.backButton;
        backButton.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Pops the parent fragment manager's back stack.
                FragmentManager fragmentManager = HereWeGoFragment.this.getParentFragmentManager();
                fragmentManager.popBackStack();
            }
        });
        InnerLayoutBinding nextButton = ((FragmentOnboardingHereWeGoBinding) this.binding.getValue(this, bindingProperties[0])).nextButton;
        nextButton.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // If getActivity returns null because the fragment is no longer attached, the flag
                // is still stored and only finish is skipped.
                de.zenlevo.bkc.util.Helpers.putBooleanPref("ONBOARDING_SHOWN_ONCE_KEY", true);
                Activity activity = HereWeGoFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        // Runs once at class load; index 0 is the sole entry that onViewCreated reads.
        kPropertyArr[0] = new PropertyReference1Impl(HereWeGoFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentOnboardingHereWeGoBinding;", 0);
        bindingProperties = kPropertyArr;
    }
}
