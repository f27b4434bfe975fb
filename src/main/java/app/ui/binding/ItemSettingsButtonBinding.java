/*
 * Binds a settings row in a ConstraintLayout: the badge and main TextViews and the left ImageView
 * are public, while the root stays private and only getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A settings row (item_settings_button): left icon, text and a subtitle badge.
 */
public final class ItemSettingsButtonBinding implements ViewBinding {

    @NonNull
    public final TextView itemSettingsBadge;

    @NonNull
    public final ImageView itemSettingsLeftIcon;

    @NonNull
    public final TextView itemSettingsText;

    @NonNull
    private final ConstraintLayout root;

    /**
     * The badge and the text are both TextViews, so only the argument order at the call site
     * decides which becomes itemSettingsBadge and which becomes itemSettingsText; the compiler
     * cannot catch a swap.
     */
    public ItemSettingsButtonBinding(ConstraintLayout root, View divider, TextView itemSettingsBadge, ImageView itemSettingsLeftIcon, ImageView itemSettingsRightIcon, TextView itemSettingsText) {
        this.root = root;
        this.itemSettingsBadge = itemSettingsBadge;
        this.itemSettingsLeftIcon = itemSettingsLeftIcon;
        this.itemSettingsText = itemSettingsText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
