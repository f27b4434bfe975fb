/*
 * Builds the web page's view binding when it is first asked for. It inflates activity_webview
 * without a parent and finds the footer with its back, forward and share icons, the toolbar with
 * its icon and title, and the web view. It then wraps them in ThreeIconItemBinding,
 * ImageTextItemBinding and WebPageBinding. WebViewActivity hands it to a Kotlin lazy, so it runs
 * on the first getBinding call. If a view is missing, it throws NullPointerException with the
 * resource name of the first id that was not found.
 */
package de.zenlevo.bkc.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.ThreeIconItemBinding;
import app.ui.binding.WebPageBinding;

import com.bbraun.bkc.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument function, so a Kotlin lazy can call invoke to produce the binding.
 */
public final class BindingInflater extends Lambda<WebPageBinding> implements Function0<WebPageBinding> {
    public final AppCompatActivity activity;

    @Override
    public WebPageBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated with a null parent and no attaching, and WebViewActivity then sets the root as
        // its content view.
        View root = layoutInflater.inflate(R.layout.activity_webview, null, false);
        // missingId always holds the id that was looked up last, so the exception message names
        // the view that was not found.
        int missingId = R.id.footer;
        View footer = root.findViewById(R.id.footer);
        if (footer != null) {
            // The footer icons are searched inside the footer, not the whole root. For example, if
            // go_back is found but go_forward is not, missingFooterId is go_forward and the
            // message names go_forward.
            int missingFooterId = R.id.go_back;
            ImageView goBack = (ImageView) footer.findViewById(R.id.go_back);
            if (goBack != null) {
                missingFooterId = R.id.go_forward;
                ImageView goForward = (ImageView) footer.findViewById(R.id.go_forward);
                if (goForward != null) {
                    missingFooterId = R.id.share;
                    ImageView share = (ImageView) footer.findViewById(R.id.share);
                    if (share != null) {
                        // The casts require the footer and toolbar roots to be ConstraintLayout,
                        // because the binding classes take that type.
                        ThreeIconItemBinding threeIconItemBinding = new ThreeIconItemBinding((ConstraintLayout) footer, goBack, goForward, share);
                        View toolbar = root.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            // The same tracking as in the footer: missingToolbarId names icon, or
                            // title once icon has been found.
                            int missingToolbarId = R.id.icon;
                            ImageView icon = (ImageView) toolbar.findViewById(R.id.icon);
                            if (icon != null) {
                                missingToolbarId = R.id.title;
                                TextView title = (TextView) toolbar.findViewById(R.id.title);
                                if (title != null) {
                                    ImageTextItemBinding imageTextItemBinding = new ImageTextItemBinding((ConstraintLayout) toolbar, icon, title);
                                    WebView webView = (WebView) root.findViewById(R.id.web_view);
                                    if (webView != null) {
                                        return new WebPageBinding((ConstraintLayout) root, threeIconItemBinding, imageTextItemBinding, webView);
                                    }
                                    missingId = R.id.web_view;
                                    // The message names the web_view id.
                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                                }
                            }
                            // Reached when icon or title is missing, and missingToolbarId tells
                            // which one.
                            throw new NullPointerException("Missing required view with ID: ".concat(toolbar.getResources().getResourceName(missingToolbarId)));
                        }
                        missingId = R.id.toolbar;
                        // Reached when the toolbar itself is not in the root.
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    }
                }
            }
            // Reached when any of the three footer icons is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(footer.getResources().getResourceName(missingFooterId)));
        }
        // Reached when the footer itself is not found, so missingId still holds the footer id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public BindingInflater(AppCompatActivity activity) {
        // Arity 0, to match Function0.
        super(0);
        this.activity = activity;
    }
}
