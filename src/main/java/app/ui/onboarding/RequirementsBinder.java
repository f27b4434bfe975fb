/*
 * Builds the typed binding for the requirements onboarding layout by finding each required child
 * view by id in a fixed order, starting with the additional-info text. RequirementsFragment passes
 * the shared instance to its view-binding helper as the function that turns the root view into a
 * binding. The lookups are nested, so the search stops at the first missing view, which the thrown
 * exception names.
 */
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

public final class RequirementsBinder extends Lambda<FragmentOnboardingRequirementsBinding> implements Function1<View, FragmentOnboardingRequirementsBinding> {
    /**
     * Has no state, so one shared instance can serve every fragment.
     */
    public static final RequirementsBinder INSTANCE = new RequirementsBinder();

    public RequirementsBinder() {
        // A function of one argument: the view to bind.
        super(1);
    }

    /**
     * The root must be a ConstraintLayout and both buttons LinearLayouts; any other type fails
     * with ClassCastException instead of the missing-view message.
     */
    @Override
    public final FragmentOnboardingRequirementsBinding invoke(View rootView) {
        // missingId holds the id being looked up, so the exception names the first view that is
        // missing.
        int missingId = R.id.additional_info;
        // Looked up first, so a layout lacking it fails here before any other view is checked.
        TextView additionalInfoView = (TextView) rootView.findViewById(R.id.additional_info);
        if (additionalInfoView != null) {
            missingId = R.id.back_button;
            View backButtonView = rootView.findViewById(R.id.back_button);
            if (backButtonView != null) {
                // Only the two buttons are wrapped in small bindings; the other views are passed
                // as they are.
                LinearBinding backButton = new LinearBinding((LinearLayout) backButtonView);
                missingId = R.id.check_text_1;
                TextView checkText1View = (TextView) rootView.findViewById(R.id.check_text_1);
                if (checkText1View != null) {
                    missingId = R.id.check_text_2;
                    TextView checkText2View = (TextView) rootView.findViewById(R.id.check_text_2);
                    if (checkText2View != null) {
                        missingId = R.id.check_text_3;
                        TextView checkText3View = (TextView) rootView.findViewById(R.id.check_text_3);
                        if (checkText3View != null) {
                            missingId = R.id.description;
                            TextView descriptionView = (TextView) rootView.findViewById(R.id.description);
                            if (descriptionView != null) {
                                missingId = R.id.logo;
                                ImageView logoView = (ImageView) rootView.findViewById(R.id.logo);
                                if (logoView != null) {
                                    missingId = R.id.next_button;
                                    View nextButtonView = rootView.findViewById(R.id.next_button);
                                    if (nextButtonView != null) {
                                        InnerLayoutBinding nextButton = new InnerLayoutBinding((LinearLayout) nextButtonView);
                                        missingId = R.id.title;
                                        TextView titleView = (TextView) rootView.findViewById(R.id.title);
                                        if (titleView != null) {
                                            // Reached only when all nine children are found; the
                                            // binding receives the root and the views in the order
                                            // they were looked up.
                                            return new FragmentOnboardingRequirementsBinding((ConstraintLayout) rootView, additionalInfoView, backButton, checkText1View, checkText2View, checkText3View, descriptionView, logoView, nextButton, titleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if check_text_2 is absent, missingId is R.id.check_text_2 and the message
        // ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
