/*
 * Handles a tap on an app row. If the app has a second URL, it opens that URL with a generic VIEW
 * intent. Otherwise, or if that launch throws, it starts the in-app web view on the app's main
 * URL. It reaches the hosting fragment through the view holder's owning adapter. When that
 * fragment has no context, such as when it is detached, the tap does nothing.
 */
package app.apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.client.model.AppItem;

import de.zenlevo.bkc.webview.WebViewActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AppClickListener implements View.OnClickListener {
    public final AppListAdapter.AppViewHolder holder;
    public final AppItem app;

    public AppClickListener(AppListAdapter.AppViewHolder appViewHolder, AppItem appItem) {
        this.holder = appViewHolder;
        this.app = appItem;
    }

    @Override
    public final void onClick(final View view) {
        // Objects.requireNonNull throws if the adapter was built without a fragment, before any
        // context is read.
        Fragment fragment = this.holder.getOwnerAdapter().fragment;
        AppItem appItem = this.app;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(appItem, "app");
        Context context = fragment.getContext();
        if (context != null) {
            // Prefer the external link, fall back to the in-app web view
            if (appItem.getSecondUrl() != null) {
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appItem.getSecondUrl())));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            WebViewActivity.Companion companion = WebViewActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(context, "it");
            String url = appItem.getUrl();
            // Throws if getUrl returns null, so an app whose second URL fails and which has no
            // main URL ends the click with an exception.
            Intrinsics.checkNotNullExpressionValue(url, "app.url");
            // mask 4: the third argument takes its default value
            WebViewActivity.Companion.start$default(companion, context, url, false, 4);
        }
    }
}
