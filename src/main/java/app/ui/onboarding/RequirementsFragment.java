/*
 * Shows the requirements onboarding screen that sits between WelcomeFragment and HereWeGoFragment.
 * onViewCreated builds a styled additional-info line, a plain title followed by link text in the
 * primary color with most of it underlined, and sets a click listener on it. Back pops the parent
 * fragment manager's stack, and next asks the hosting OnboardingActivity to show HereWeGoFragment.
 * Every view is reached through getBinding, which reads the binding delegate built with
 * RequirementsBinder.
 */
package app.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.FragmentOnboardingRequirementsBinding;
import app.ui.binding.InnerLayoutBinding;
import app.ui.binding.LinearBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.FragmentViewBindingDelegate;
import de.zenlevo.bkc.onboarding.OnboardingActivity;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class RequirementsFragment extends Fragment {

    public final FragmentViewBindingDelegate binding;

    public static final KProperty[] bindingProperties;

    public RequirementsFragment() {
        super(R.layout.fragment_onboarding_requirements);
        binding = de.zenlevo.bkc.util.Helpers.viewBinding(this, RequirementsBinder.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The trailing space separates the title from the link; the link's spans start right after
        // it.
        String additionalInfoTitle = getString(R.string.onboarding_requirements_additional_info) + " ";
        SpannableStringBuilder additionalInfoLinkUnderline = new SpannableStringBuilder(additionalInfoTitle);
        int underlineStart = additionalInfoLinkUnderline.length();
        CharSequence additionalInfoLink = getText(R.string.onboarding_requirements_additional_info_link);
        additionalInfoLinkUnderline.append(additionalInfoLink);
        // Example: a title of 4 characters plus its space and a link of 8 give length 13, so the
        // underline spans 5 to 12 and leaves out the link's last character, while the color span
        // below runs from 5 to 13.
        int underlineEnd = additionalInfoLinkUnderline.length() - 1;
        additionalInfoLinkUnderline.setSpan(new UnderlineSpan(), underlineStart, underlineEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        FragmentOnboardingRequirementsBinding viewBinding = getBinding();
        ViewGroup root = viewBinding.root;
        Context context = root.getContext();
        // Colors the whole link, end exclusive, so text appended after the link would not take the
        // color.
        additionalInfoLinkUnderline.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorPrimary)), underlineStart, additionalInfoLinkUnderline.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView additionalInfo = getBinding().additionalInfo;
        additionalInfo.setText(additionalInfoLinkUnderline);
        // Listens on the whole text view, so a tap anywhere on the line, not just on the link,
        // reaches the listener.
        getBinding().additionalInfo.setOnClickListener(new AdditionalInfoClickListener(this));
        LinearBinding backButton = getBinding().backButton;
        backButton.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Pops the parent fragment manager's back stack.
                FragmentManager fragmentManager = RequirementsFragment.this.getParentFragmentManager();
                fragmentManager.popBackStack();
            }
        });
        InnerLayoutBinding nextButton = getBinding().nextButton;
        nextButton.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity fragmentActivity = RequirementsFragment.this.getActivity();
                // Any host that is not an OnboardingActivity, or no host at all, becomes null, so
                // the click does nothing.
                if (!(fragmentActivity instanceof OnboardingActivity)) {
                    fragmentActivity = null;
                }
                OnboardingActivity onboardingActivity = (OnboardingActivity) fragmentActivity;
                if (onboardingActivity != null) {
                    // Mask 2 leaves the boolean argument at its default.
                    OnboardingActivity.showFragment$default(onboardingActivity, new HereWeGoFragment(), false, 2, null);
                }
            }
        });
    }

    /**
     * Resolves the binding through the delegate on each call; this class keeps no cached copy.
     */
    public final FragmentOnboardingRequirementsBinding getBinding() {
        return (FragmentOnboardingRequirementsBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        // Runs once at class load; index 0 is the only entry, used by every getBinding call.
        kPropertyArr[0] = new PropertyReference1Impl(RequirementsFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentOnboardingRequirementsBinding;", 0);
        bindingProperties = kPropertyArr;
    }
}
