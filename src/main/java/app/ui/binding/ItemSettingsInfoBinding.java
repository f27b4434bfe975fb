/*
 * Binds a FrameLayout that wraps one TextView, title. The root is private, so the row's text is
 * set through title and the container is reached only through getRoot.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The version row of the settings (item_settings_info).
 */
public final class ItemSettingsInfoBinding implements ViewBinding {

    @NonNull
    public final TextView title;

    @NonNull
    private final FrameLayout root;

    public ItemSettingsInfoBinding(FrameLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
