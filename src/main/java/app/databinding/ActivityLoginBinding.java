/*
 * View binding for the login layout. inflate builds the layout, and the private constructor looks
 * up each view in it once by id and keeps it in a final field, so callers reach the views through
 * fields instead of repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bbraun.bkc.R;

/**
 * The login screen: terms checkbox and text, login, onboarding and help buttons, and the loading
 * view shown while signing in.
 */
public final class ActivityLoginBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View loadingView;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final View onboardingButton;

    @NonNull
    public final View helpButton;

    @NonNull
    public final CheckBox termsOfUseCheckBox;

    @NonNull
    public final TextView termsOfUseText;

    private ActivityLoginBinding(LinearLayout root) {
        this.root = root;
        this.loadingView = root.findViewById(R.id.loading_view);
        this.loginButton = root.findViewById(R.id.login_button);
        this.onboardingButton = root.findViewById(R.id.onboarding_button);
        this.helpButton = root.findViewById(R.id.help_button);
        this.termsOfUseCheckBox = root.findViewById(R.id.terms_of_use_check_box);
        this.termsOfUseText = root.findViewById(R.id.terms_of_use_text);
    }

    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add getRoot()
        // to a window or view. Its root must be a LinearLayout, or the cast throws.
        return new ActivityLoginBinding((LinearLayout) inflater.inflate(R.layout.activity_login, null, false));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
