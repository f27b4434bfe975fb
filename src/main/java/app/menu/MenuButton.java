/*
 * Builds one menu bar button: a LinearLayout that inflates menu_bar_button and binds its icon,
 * badge indicator, caption and target indicator views. Factory.create sets the icon and caption,
 * records the caption resource, applies the active style, and stores the click action and the
 * entry. MenuManager creates every bar button through it. MenuClickListener later reads active,
 * onClick and entryType to decide what a tap does. setActive switches the background and icon
 * tint, and setIndicatorText shows the badge only for non-blank text.
 */
package app.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageTextBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.menuDialog.MenuEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Menu bar button with an icon, a text and an indicator.
 */
public final class MenuButton extends LinearLayout {

    /**
     * Holds no state and only serves as the first argument of the static create method.
     */
    public static final Factory FACTORY = new Factory(null);

    // If true, renders button in active (white) state.
    public boolean active;

    // Indicator text
    public String indicatorText = "";

    // The on-click action to perform when the menu bar button is pressed.
    public Function0<Unit> onClick;

    /**
     * MenuManager.updateActiveState compares this with activeEntry to decide which button is
     * highlighted.
     */
    public MenuEntry entryType;

    /**
     * The caption string resource, or -1 when no caption was set. It stays null until
     * Factory.create sets it. MenuManager uses it to find the quick news button.
     */
    public Integer titleResId;

    public final ImageTextBinding binding;

    public final String getIndicatorText() {
        return indicatorText;
    }

    public final void setIndicatorText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        indicatorText = value;
        // The indicator is the small badge on the button (the quick-news count, for example), not
        // the caption.
        TextView indicatorView = this.binding.buttonIndicator;
        Intrinsics.checkNotNullExpressionValue(indicatorView, "binding.buttonIndicator");
        indicatorView.setText(value);
        TextView view = this.binding.buttonIndicator;
        Intrinsics.checkNotNullExpressionValue(view, "binding.buttonIndicator");
        // Non-blank text shows the badge and blank text hides it. For example, "3" is visible,
        // while "" or "  " is GONE and takes no space.
        view.setVisibility(StringsKt.isBlank(value) ^ true ? VISIBLE : GONE);
    }

    /**
     * Only the background and the icon tint change here; the caption text is left as it is.
     */
    public final void setActive(boolean to) {
        //set properties
        active = to;
        //change style
        int colorRes = (active ? R.color.white : R.color.bbraun_light_grey);
        this.setBackgroundColor(getContext().getColor(colorRes));
        ImageView imageView = this.binding.buttonImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.buttonImage");
        // The active state uses a white background with the active tint. The inactive state uses
        // light grey with the inactive tint.
        int imageRes = (active ? R.color.menu_button_tint_active : R.color.menu_button_tint_inactive);
        Intrinsics.checkNotNullParameter(imageView, "$this$tint");
        // A single-color ColorStateList tints the icon the same way in every state.
        imageView.setImageTintList(ColorStateList.valueOf(imageView.getContext().getColor(imageRes)));
    }

    public MenuButton(Context context) {
        super(context);
        // The view is inflated with attachToRoot set to false and then added explicitly, so it
        // becomes this button's only child.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.menu_bar_button, this, false);
        addView(root);
        // missingId holds the ID being looked up, so the error below names the first view that is
        // missing.
        int missingId = R.id.button_image;
        // Each lookup runs only if the one before it succeeded. The first view that is absent
        // decides which ID the exception names.
        ImageView buttonImage = (ImageView) root.findViewById(missingId);
        if (buttonImage != null) {
            missingId = R.id.button_indicator;
            TextView buttonIndicator = (TextView) root.findViewById(missingId);
            if (buttonIndicator != null) {
                missingId = R.id.button_text;
                TextView buttonText = (TextView) root.findViewById(missingId);
                if (buttonText != null) {
                    // The layout root must be a ConstraintLayout, because it is passed to the
                    // binding both as root and as layout.
                    ConstraintLayout layout = (ConstraintLayout) root;
                    missingId = R.id.targetIndicator;
                    View targetIndicatorView = root.findViewById(missingId);
                    if (targetIndicatorView != null) {
                        ImageTextBinding binding = new ImageTextBinding(
                                (ConstraintLayout) root,
                                buttonImage,
                                buttonIndicator,
                                buttonText,
                                layout,
                                targetIndicatorView);
                        Intrinsics.checkNotNullExpressionValue(binding, "MenuBarButtonBinding.inf…rom(context), this, true)");
                        this.binding = binding;
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if button_text is absent, missingId
        // is still R.id.button_text.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setOnClick(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    public final void setEntryType(MenuEntry entryType) {
        this.entryType = entryType;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final MenuEntry getEntryType() {
        return this.entryType;
    }

    public final Integer getTitleResId() {
        return this.titleResId;
    }

    /**
     * Creates menu bar buttons.
     */
    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
        }

        public static MenuButton create(Factory factory, Context context, int imageRes, int textRes, MenuEntry entry,
                                        boolean active, Function0 onClickAction, int defaultsMask) {
            // Bit 16 of defaultsMask forces active to false. MenuManager always passes 16, so
            // buttons start inactive until updateActiveState runs.
            active = ((16 & defaultsMask) != 0 ? false : active);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(entry, "entry");
            Intrinsics.checkNotNullParameter(onClickAction, "onClick");
            MenuButton button = new MenuButton(context);
            // -1 means keep the icon from the layout, and likewise for the caption below.
            if (imageRes != -1) {
                button.binding.buttonImage.setImageResource(imageRes);
            }

            if (textRes != -1) {
                button.binding.buttonText.setText(textRes);
            }

            // Stored even when it is -1, so titleResId is never null after create.
            button.titleResId = textRes;
            button.setActive(active);
            button.setOnClick(onClickAction);
            button.setEntryType(entry);
            return button;
        }
    }
}
