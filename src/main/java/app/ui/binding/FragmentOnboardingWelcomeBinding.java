/*
 * Holds the layout root, a ConstraintLayout that getRoot returns, together with one nested
 * InnerLayoutBinding exposed as nextButton.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentOnboardingWelcomeBinding implements ViewBinding {

    /**
     * The button's own view is nextButton.linearLayout, which is also what nextButton.getRoot()
     * returns, so either reaches the same LinearLayout.
     */
    @NonNull
    public final InnerLayoutBinding nextButton;

    @NonNull
    private final ConstraintLayout root;

    public FragmentOnboardingWelcomeBinding(ConstraintLayout layoutRoot, TextView checkText1, TextView checkText2, TextView checkText3, TextView description, ImageView logo, InnerLayoutBinding nextButton, TextView title) {
        this.root = layoutRoot;
        this.nextButton = nextButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
