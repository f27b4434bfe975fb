/*
 * Binds a settings row in a ConstraintLayout with a ProgressBar, an error TextView, a PersonView
 * image, name, telephone and email TextViews, and a second ConstraintLayout, userLayout. The root
 * itself is private and returned only by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.zenlevo.bkc.view.PersonView;

/**
 * The user row of the settings (item_settings_user_info): progress, error text, or the user's
 * photo, name, phone and mail.
 */
public final class ItemSettingsUserInfoBinding implements ViewBinding {

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView error;

    @NonNull
    public final PersonView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView telephone;

    /**
     * A ConstraintLayout of its own, not the private root, even though both have the same type, so
     * the two must not be mixed up when choosing which one to show or hide.
     */
    @NonNull
    public final ConstraintLayout userLayout;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Four TextViews and two ConstraintLayouts share types, so the argument order at the call site
     * alone decides which view ends up in which field.
     */
    public ItemSettingsUserInfoBinding(ConstraintLayout root, View divider, TextView email, TextView error, PersonView image, TextView name, Space nameSpace, ProgressBar progress, TextView telephone, ConstraintLayout userLayout) {
        this.root = root;
        this.email = email;
        this.error = error;
        this.image = image;
        this.name = name;
        this.progress = progress;
        this.telephone = telephone;
        this.userLayout = userLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
