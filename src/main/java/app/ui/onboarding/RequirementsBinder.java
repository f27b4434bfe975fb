package app.ui.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FragmentOnboardingRequirementsBinding;
import app.ui.binding.InnerLayoutBinding;
import app.ui.binding.LinearBinding;

import com.bbraun.bkc.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the fragment's root view into its binding; the single INSTANCE is shared.
 */
public final class RequirementsBinder extends Lambda<FragmentOnboardingRequirementsBinding> implements Function1<View, FragmentOnboardingRequirementsBinding> {
    public static final RequirementsBinder INSTANCE = new RequirementsBinder();

    public RequirementsBinder() {
        // A function of one argument: the view to bind.
        super(1);
    }

    @Override
    public final FragmentOnboardingRequirementsBinding invoke(View p1) {
        // i always holds the id being looked up, so the exception names the first view that is
        // missing.
        int i = R.id.additional_info;
        TextView additional_info_v = (TextView) p1.findViewById(R.id.additional_info);
        if (additional_info_v != null) {
            i = R.id.back_button;
            View back_button_v = p1.findViewById(R.id.back_button);
            if (back_button_v != null) {
                // back_button must be a LinearLayout; any other type throws ClassCastException.
                LinearBinding backButton = new LinearBinding((LinearLayout) back_button_v);
                i = R.id.check_text_1;
                TextView check_text_1_v = (TextView) p1.findViewById(R.id.check_text_1);
                if (check_text_1_v != null) {
                    i = R.id.check_text_2;
                    TextView check_text_2_v = (TextView) p1.findViewById(R.id.check_text_2);
                    if (check_text_2_v != null) {
                        i = R.id.check_text_3;
                        TextView check_text_3_v = (TextView) p1.findViewById(R.id.check_text_3);
                        if (check_text_3_v != null) {
                            i = R.id.description;
                            TextView description_v = (TextView) p1.findViewById(R.id.description);
                            if (description_v != null) {
                                i = R.id.logo;
                                ImageView logo_v = (ImageView) p1.findViewById(R.id.logo);
                                if (logo_v != null) {
                                    i = R.id.next_button;
                                    View next_button_v = p1.findViewById(R.id.next_button);
                                    if (next_button_v != null) {
                                        // next_button must also be a LinearLayout.
                                        InnerLayoutBinding nextButton = new InnerLayoutBinding((LinearLayout) next_button_v);
                                        i = R.id.title;
                                        TextView title_v = (TextView) p1.findViewById(R.id.title);
                                        if (title_v != null) {
                                            // All nine child views were found; the root itself
                                            // must be a ConstraintLayout.
                                            FragmentOnboardingRequirementsBinding binding = new FragmentOnboardingRequirementsBinding((ConstraintLayout) p1, additional_info_v, backButton, check_text_1_v, check_text_2_v, check_text_3_v, description_v, logo_v, nextButton, title_v);
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as one lookup returns null; views after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(p1.getResources().getResourceName(i)));
    }
}
