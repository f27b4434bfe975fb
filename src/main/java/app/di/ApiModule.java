/*
 * Produces a freshly configured ApiClient on each getApiClient call. The shared AuthInterceptor is
 * registered both as the "Access Token" authorization and as an OkHttp interceptor. JSON dates use
 * a fixed UTC pattern, and the base URL is set last.
 */
package app.di;

import androidx.annotation.NonNull;

import app.client.ApiClient;

import de.zenlevo.bkc.BkcApplication;

import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

public final class ApiModule {
    public ApiModule(@NonNull BkcApplication application) {
    }

    public final ApiClient getApiClient() {
        ApiClient apiClient = new ApiClient();
        final AuthInterceptor authInterceptor = AuthInterceptor.INSTANCE;
        // A second registration under the same key throws instead of overwriting the first.
        if (apiClient.apiAuthorizations.containsKey("Access Token")) {
            throw new RuntimeException("auth name \"" + "Access Token" + "\" already in api authorizations");
        }
        apiClient.apiAuthorizations.put("Access Token", authInterceptor);
        OkHttpClient.Builder okBuilder = apiClient.okBuilder;
        Objects.requireNonNull(okBuilder);
        okBuilder.addInterceptor(authInterceptor);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The pattern has no zone field, so pinning UTC keeps the device time zone from shifting
        // the times that are parsed or written.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        apiClient.json.dateAdapter.dateFormat = simpleDateFormat;
        // When the system property backend.baseUrl is set, it overrides the built-in default.
        apiClient.adapterBuilder.baseUrl(System.getProperty("backend.baseUrl", "https://mobile-backend.example/"));
        return apiClient;
    }
}
