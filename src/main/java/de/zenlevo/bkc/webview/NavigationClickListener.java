package de.zenlevo.bkc.webview;

import android.view.View;

/**
 * One listener class for two buttons: mode 0 goes back and mode 1 goes forward.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int mode;
    public final WebViewActivity activity;

    public NavigationClickListener(int mode, WebViewActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            // A click at the end of the history does nothing.
            if (this.activity.getBinding().webView.canGoBack()) {
                this.activity.getBinding().webView.goBack();
            }
        } else if (this.mode == 1) {
            if (this.activity.getBinding().webView.canGoForward()) {
                this.activity.getBinding().webView.goForward();
            }
        } else {
            // only the back (0) and forward (1) modes exist
            throw null;
        }
    }
}
