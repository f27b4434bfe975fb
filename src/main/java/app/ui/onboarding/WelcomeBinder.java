/*
 * Builds the typed binding for the welcome onboarding layout by finding its seven required child
 * views by id, in a fixed order. WelcomeFragment passes the shared instance to its view-binding
 * helper as the function that turns the root view into a binding. Nested lookups stop at the first
 * missing view, which the thrown exception names.
 */
package app.ui.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FragmentOnboardingWelcomeBinding;
import app.ui.binding.InnerLayoutBinding;

import com.bbraun.bkc.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WelcomeBinder extends Lambda<FragmentOnboardingWelcomeBinding> implements Function1<View, FragmentOnboardingWelcomeBinding> {
    /**
     * Has no state, so one shared instance can serve every fragment.
     */
    public static final WelcomeBinder INSTANCE = new WelcomeBinder();

    public WelcomeBinder() {
        // Arity 1: the function takes one argument, the root view.
        super(1);
    }

    /**
     * The root must be a ConstraintLayout and the next button a LinearLayout; any other type fails
     * with ClassCastException instead of the missing-view message.
     */
    @Override
    public final FragmentOnboardingWelcomeBinding invoke(View rootView) {
        // missingId holds the id being looked up, so the exception names the first view that is
        // missing.
        int missingId = R.id.check_text_1;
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
                                    // Unlike the other two onboarding layouts, this one has no
                                    // back button, so only the next button is wrapped in a
                                    // binding.
                                    return new FragmentOnboardingWelcomeBinding((ConstraintLayout) rootView, checkText1View, checkText2View, checkText3View, descriptionView, logoView, nextButton, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if title is absent, missingId is R.id.title and the message ends with that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
