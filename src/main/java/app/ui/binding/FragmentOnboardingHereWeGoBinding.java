/*
 * View binding whose back and next buttons are nested bindings of two different types,
 * LinearBinding and InnerLayoutBinding, kept next to the ConstraintLayout root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The last onboarding page; only its back and next buttons are used.
 */
public final class FragmentOnboardingHereWeGoBinding implements ViewBinding {

    @NonNull
    public final LinearBinding backButton;

    @NonNull
    public final InnerLayoutBinding nextButton;

    @NonNull
    private final ConstraintLayout root;

    /**
     * The texts, logo and title are taken but not kept, so this binding gives no access to them;
     * only layoutRoot, backButton and nextButton reach fields.
     */
    public FragmentOnboardingHereWeGoBinding(ConstraintLayout layoutRoot, LinearBinding backButton, TextView checkText1, TextView checkText2, TextView checkText3, TextView description, ImageView logo, InnerLayoutBinding nextButton, TextView title) {
        this.root = layoutRoot;
        this.backButton = backButton;
        this.nextButton = nextButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
