/*
 * Binds a ConstraintLayout screen holding a WebView and two nested bindings, actionButtons and
 * navBar, whose own views are reached through those fields; getRoot returns rootView.
 */
package app.ui.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A web page between a toolbar (navBar) and a row of action buttons.
 */
public final class WebPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ThreeIconItemBinding actionButtons;

    @NonNull
    public final ImageTextItemBinding navBar;

    /**
     * No page is loaded and no WebView settings are applied here; the binding only hands the
     * WebView to its user.
     */
    @NonNull
    public final WebView webView;

    public WebPageBinding(ConstraintLayout rootView, ThreeIconItemBinding actionButtons, ImageTextItemBinding navBar, WebView webView) {
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.navBar = navBar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
