/*
 * Same shape as the last onboarding page's binding, with additionalInfo as the one text view kept
 * besides the root and the two nested button bindings.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the requirements page root, additional-info text, back and next buttons; arguments are
 * positional, so same-typed TextViews must come in declared order.
 */
public final class FragmentOnboardingRequirementsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView additionalInfo;

    @NonNull
    public final LinearBinding backButton;

    @NonNull
    public final InnerLayoutBinding nextButton;

    /**
     * Of the six TextViews passed, only the second argument is stored, as additionalInfo;
     * checkText1 to checkText3, description and title reach no field.
     */
    public FragmentOnboardingRequirementsBinding(ConstraintLayout layoutRoot, TextView additionalInfo, LinearBinding backButton, TextView checkText1, TextView checkText2, TextView checkText3, TextView description, ImageView logo, InnerLayoutBinding nextButton, TextView title) {
        this.root = layoutRoot;
        this.additionalInfo = additionalInfo;
        this.backButton = backButton;
        this.nextButton = nextButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
