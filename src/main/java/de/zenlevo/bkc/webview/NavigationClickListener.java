package de.zenlevo.bkc.webview;

import android.view.View;

/**
 * One listener class for two buttons: mode 0 goes back and mode 1 goes forward. activity must be a
 * WebViewActivity or the cast fails.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int mode;
    public final Object activity;

    public NavigationClickListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            // A click at the end of the history does nothing.
            if (WebViewActivity.access$getBinding$p((WebViewActivity) this.activity).webView.canGoBack()) {
                WebViewActivity.access$getBinding$p((WebViewActivity) this.activity).webView.goBack();
            }
        } else if (i == 1) {
            if (WebViewActivity.access$getBinding$p((WebViewActivity) this.activity).webView.canGoForward()) {
                WebViewActivity.access$getBinding$p((WebViewActivity) this.activity).webView.goForward();
            }
        } else {
            // only the back (0) and forward (1) modes exist
            throw null;
        }
    }
}
