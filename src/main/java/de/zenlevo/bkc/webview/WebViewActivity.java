/*
 * Shows the URL from the ARG_URL extra in an in-app WebView, or passes it to an outside app.
 * Callers go through start, which builds the intent and can add a fullscreen query parameter.
 * onMAMCreate finishes at once if there is no URL. For a host that fails isSharePointUrl it shows
 * a hint and then opens the URL with ACTION_VIEW. Otherwise it inflates the binding through
 * BindingInflater, wires the close, back, forward and share buttons, turns on JavaScript and DOM
 * storage and loads the page. The WebViewClient sends mailto and tel links to other apps, loads
 * every other link in the same view, tracks the current URL for sharing and flushes cookies after
 * each page.
 */
package de.zenlevo.bkc.webview;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.LambdaClickListener;
import app.graph.EmailLauncher;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.WebPageBinding;

import com.bbraun.bkc.R;

import androidx.appcompat.app.AlertDialog;

import com.microsoft.intune.mam.client.support.v7.app.MAMAppCompatActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class WebViewActivity extends MAMAppCompatActivity {
    /**
     * The key that start writes and onMAMCreate reads.
     */
    private static final String EXTRA_URL = "ARG_URL";
    public static final Companion Companion = new Companion(null);
    /**
     * Created with LazyThreadSafetyMode.NONE, so the binding is not synchronized and must be first
     * read on one thread only, here the main thread.
     */
    private final Lazy bindingLazy;
    /**
     * Maps a view id to the View that was found. It is created on the first findCachedView call.
     */
    private HashMap viewCache;

    /**
     * The first call inflates the layout through BindingInflater, and every later call returns
     * that same binding.
     */
    final WebPageBinding getBinding() {
        return (WebPageBinding) this.bindingLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first, and leaves the activity only when there is no
        // page left to go back to.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMAMCreate(Bundle bundle) {
        Bundle extras;
        super.onMAMCreate(bundle);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        String url = null;
        if ((extras = intent.getExtras()) != null) {
            url = extras.getString(EXTRA_URL);
        }
        // With no extras, or no string under ARG_URL, the activity closes without showing
        // anything.
        if (url == null) {
            finish();
            return;
        }
        // On this path the binding is never read, so the layout is never inflated and the page is
        // not shown in the app.
        if (!isSharePointUrl(url)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.general_hint);
            dialogBuilder.setMessage(R.string.news_leaving_dialog_message);
            dialogBuilder.setPositiveButton(R.string.general_ok, null);
            final String externalUrl = url;
            // Other hosts are opened outside the app once the hint is dismissed
            dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialog) {
                    WebViewActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(externalUrl)));
                    WebViewActivity.this.finish();
                }
            });
            dialogBuilder.create().show();
            return;
        }
        // The theme is set before getBinding inflates the layout, so the inflated views pick it
        // up.
        setTheme(R.style.WebViewTheme);
        WebPageBinding binding = getBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        setContentView(binding.rootView);
        ImageTextItemBinding imageTextItemBinding = getBinding().navBar;
        Intrinsics.checkNotNullExpressionValue(imageTextItemBinding, "binding.toolbar");
        final class CloseAction extends Lambda<Unit> implements Function1<View, Unit> {
            public CloseAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                WebViewActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        // The close icon only finishes the activity and does not go back through the web history.
        CloseAction closeAction = new CloseAction();
        Intrinsics.checkNotNullParameter(imageTextItemBinding, "$this$init");
        Intrinsics.checkNotNullParameter(closeAction, "onClick");
        imageTextItemBinding.icon.setImageResource(R.drawable.ic_close);
        imageTextItemBinding.label.setText(R.string.app_name);
        imageTextItemBinding.icon.setOnClickListener(new LambdaClickListener(closeAction));
        // Mode 0 goes back and mode 1 goes forward in the web view, and each does nothing when
        // there is no history in that direction.
        getBinding().actionButtons.firstIcon.setOnClickListener(new NavigationClickListener(0, this));
        getBinding().actionButtons.secondIcon.setOnClickListener(new NavigationClickListener(1, this));
        // Starts as the launch URL and is replaced in onPageStarted, so sharing sends the page
        // that is open now rather than the first one.
        final Ref.ObjectRef<String> currentUrl = new Ref.ObjectRef<>();
        currentUrl.element = url;
        getBinding().actionButtons.thirdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewActivity activity = WebViewActivity.this;
                String url = currentUrl.element;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(url, "url");
                ComponentName componentName = activity.getComponentName();
                Objects.requireNonNull(activity);
                // A plain-text SEND intent carrying the URL, with the calling package and activity
                // put under both the androidx and the support key names.
                Intent shareIntent = new Intent().setAction("android.intent.action.SEND");
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", url);
                if ("android.intent.action.SEND_MULTIPLE".equals(shareIntent.getAction())) {
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.removeExtra("android.intent.extra.STREAM");
                }
                // A null chooser title, so the system shows its default one.
                activity.startActivity(Intent.createChooser(shareIntent, null));
            }
        });
        WebView webView = getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.webView.settings");
        settings.setJavaScriptEnabled(true);
        WebView webView2 = getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView2, "binding.webView");
        WebSettings settings2 = webView2.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings2, "binding.webView.settings");
        // DOM storage is turned on together with JavaScript, because the loaded pages may use
        // both.
        settings2.setDomStorageEnabled(true);
        WebView webView3 = getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView3, "binding.webView");
        webView3.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean isTel;
                boolean isMailTo;
                WebView target;
                boolean handled = false;
                if (url != null) {
                    isMailTo = MailTo.isMailTo(url);
                    if (isMailTo) {
                        MailTo parse = MailTo.parse(url);
                        EmailLauncher emailLauncher = EmailLauncher.INSTANCE;
                        WebViewActivity webViewActivity = WebViewActivity.this;
                        Intrinsics.checkNotNullExpressionValue(parse, "mailTo");
                        String to = parse.getTo();
                        // A missing recipient becomes "", and the subject and body are passed as
                        // parsed. The current page stays open.
                        emailLauncher.openEmail(webViewActivity, to != null ? to : "", parse.getSubject(), parse.getBody());
                    } else {
                        isTel = StringsKt.startsWith(url, "tel:", false);
                        if (isTel) {
                            // Opens the dialer with the number filled in. It does not place the
                            // call.
                            WebViewActivity.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
                            return true;
                        }
                        if (isSharePointUrl(url)) {
                            target = getBinding().webView;
                            url = WebViewActivity.Companion.buildFullscreenUrl(url);
                        } else {
                            target = getBinding().webView;
                        }
                        // Other hosts are loaded in this same view too, only without the
                        // fullscreen parameter.
                        target.loadUrl(url);
                    }
                    handled = true;
                }
                return handled;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(webView, url);
                // Writes the cookies held in memory to storage after each page, so a login cookie
                // is kept even if the process ends.
                CookieManager.getInstance().flush();
            }

            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
                Ref.ObjectRef<String> url = currentUrl;
                // A null page URL keeps the previous value, so the share button always has a URL.
                url.element = pageUrl != null ? pageUrl : url.element;
                super.onPageStarted(webView, pageUrl, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                Uri uri;
                String url;
                if (webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null) {
                    url = null;
                } else {
                    url = uri.toString();
                }
                // The request-based overload hands off to the String one, so both paths behave the
                // same.
                return shouldOverrideUrlLoading(webView, url);
            }
        });
        // The first load uses the URL exactly as received, and fullscreen is added only by start
        // when asked.
        getBinding().webView.loadUrl(url);
    }

    /**
     * Looks the id up once and then serves it from the map. A null result is stored, but get
     * returns null for it, so the lookup runs again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Safe before any lookup, because a cache that was never created is simply skipped.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Only the lazy is set up here, and nothing is inflated until getBinding is called.
     */
    public WebViewActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    }

    /** Opens the url; see Companion.start. */
    public static void start(Context context, String url, boolean fullscreen) {
        Companion.start(context, url, fullscreen);
    }

    public static void start(Context context, String url) {
        Companion.start(context, url, false);
    }

    /**
     * Lowercases the host with Locale.ROOT and accepts an exact match or a subdomain. The dot in
     * the suffix check means a host that only ends with the same letters does not match. A URL
     * with no host, such as a mailto link, returns false.
     */
    private static boolean isSharePointUrl(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("sharepoint.com") || host.endsWith(".sharepoint.com");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public static void start$default(Companion companion, Context context, String url, boolean fullscreen, int mask) {
            // Bit 4 marks the third argument as omitted, so fullscreen falls back to false.
            companion.start(context, url, (mask & 4) != 0 ? false : fullscreen);
        }

        /**
         * Puts the URL into ARG_URL, after adding the fullscreen parameter when fullscreen is
         * true, and starts the activity from the given context.
         */
        public final void start(Context context, String url, boolean fullscreen) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, WebViewActivity.class);
            if (fullscreen) {
                url = buildFullscreenUrl(url);
            }
            intent.putExtra(WebViewActivity.EXTRA_URL, url);
            context.startActivity(intent);
        }

        public final String buildFullscreenUrl(String url) {
            String uri = new Uri.Builder().encodedPath(url).appendQueryParameter("fullscreen", "true").build().toString();
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.Builder().encodedPat\u2026true\").build().toString()");
            return uri;
        }
    }
}
