/*
 * Opens a URL in the app's web view screen, packaged as a two-argument function object taking a
 * context and a URL, with one shared INSTANCE. Any exception thrown inside invoke, checked or not,
 * reaches the caller unchanged and unwrapped.
 */
package app.landing;

import android.content.Context;

import de.zenlevo.bkc.webview.WebViewActivity;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlAction extends Lambda<Unit> implements Function2<Context, String, Unit> {
    public static final OpenUrlAction INSTANCE = new OpenUrlAction();

    public OpenUrlAction() {
        // Arity 2 tells the Kotlin Lambda base class how many arguments invoke takes.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Context context, String url) {
        // URLDecoder/URLEncoder declare a checked exception; it is rethrown unchanged
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(url, "url");
            if (!Intrinsics.areEqual(url, URLDecoder.decode(url, StandardCharsets.UTF_8.name()))) {
                String encoded = URLEncoder.encode(url, StandardCharsets.UTF_8.name());
                Intrinsics.checkNotNullExpressionValue(encoded, "URLEncoder.encode(url, S…ardCharsets.UTF_8.name())");
            }
            WebViewActivity.Companion.start(context, url, true);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
