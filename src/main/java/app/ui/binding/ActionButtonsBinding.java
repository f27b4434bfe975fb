/*
 * View binding for a news item's action buttons. bind takes the inflated root and looks up the
 * favorite and share images inside it, and the constructor stores them as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bbraun.bkc.R;

/**
 * The share and favorite buttons of a news item (include_action_buttons).
 */
public final class ActionButtonsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView favoriteButton;

    @NonNull
    public final ImageView shareButton;

    public ActionButtonsBinding(LinearLayout rootView, ImageView favoriteButton, ImageView shareButton) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
    }

    @NonNull
    public static ActionButtonsBinding bind(View view) {
        // The view must itself be the LinearLayout root, or the cast throws.
        return new ActionButtonsBinding((LinearLayout) view, view.findViewById(R.id.favorite_button), view.findViewById(R.id.share_button));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
