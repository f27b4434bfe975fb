package app.client;

import com.google.gson.Gson;

import de.zenlevo.bkc.client.JSON;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import converter.primitive.PrimitiveConverterFactory;

import retrofit2.Retrofit;

/**
 * API client class for accessing the backend API.
 */
public class ApiClient {

  public Map<String, Interceptor> apiAuthorizations = new LinkedHashMap<>();
  public JSON json;
  public Retrofit.Builder adapterBuilder = null;
  public OkHttpClient.Builder okBuilder;

  /**
   * Prepares the Retrofit builder with the base url and the converters.
   */
  public ApiClient() {
    json = new JSON();
    okBuilder = new OkHttpClient.Builder();
    Retrofit.Builder builder = new Retrofit.Builder();
    // The trailing slash is kept because every service interface uses relative paths such as
    // "App/Popular/{itemCount}" with no leading slash.
    builder.baseUrl("https://mobile-api.example/");
    PrimitiveConverterFactory primitiveConverterFactory = new PrimitiveConverterFactory();
    // PrimitiveConverterFactory is added to builder.converterFactories before JsonConverterFactory, so it stays ahead of it in that list.
    builder.addConverterFactory(primitiveConverterFactory);

    // JsonConverterFactory gets the same Gson instance that this.json holds.
    Gson gson = json.gson;
    JsonConverterFactory jsonConverterFactory = new JsonConverterFactory(gson);
    builder.addConverterFactory(jsonConverterFactory);

    adapterBuilder = builder;
  }

  /**
   * Builds the Retrofit instance with a new HTTP client and creates the given service.
   */
  public <S> S createService(Class<S> clazz) {
    OkHttpClient.Builder clientBuilder = okBuilder;
    Retrofit.Builder restAdapterBuilder = this.adapterBuilder;

    // Both fields are public and can be set to null from outside, so this fails here with a
    // NullPointerException.
    Objects.requireNonNull(clientBuilder);
    // Each call builds a new client. It is kept in field callFactory of the one shared builder, so the next
    // call replaces it there.
    OkHttpClient client = clientBuilder.build();
    Objects.requireNonNull(restAdapterBuilder);
    restAdapterBuilder.client(client);

    // Field callFactory is assigned before build() is called on the builder.
    Retrofit adapter = restAdapterBuilder.build();
    return adapter.create(clazz);
  }
}
