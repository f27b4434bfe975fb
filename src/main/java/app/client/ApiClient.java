package app.client;

import com.google.gson.Gson;

import de.zenlevo.bkc.client.JSON;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import r.b0;
import r.y;

import converter.primitive.k_2;

/**
 * API client class for accessing the backend API.
 */
public class ApiClient {

  public Map<String, y> services = new LinkedHashMap<>();
  public JSON json;
  public t.b0.b_2 retrofit = null;
  public b0.b_2 retrofitBuilder;

  /**
   * Prepares the Retrofit builder with the base url and the converters.
   */
  public ApiClient() {
    json = new JSON();
    retrofitBuilder = new b0.b_2();
    t.b0.b_2 builder = new t.b0.b_2();
    // The trailing slash is kept because every service interface uses relative paths such as
    // "App/Popular/{itemCount}" with no leading slash.
    builder.a("https://mobile-api.example/");
    k_2 primitiveConverterFactory = new k_2();
    // k_2 is added to builder.d before JsonConverterFactory, so it stays ahead of it in that list.
    builder.d.add(primitiveConverterFactory);

    // JsonConverterFactory gets the same Gson instance that this.json holds.
    Gson gson = json.gson;
    JsonConverterFactory jsonConverterFactory = new JsonConverterFactory(gson);
    builder.d.add(jsonConverterFactory);

    retrofit = builder;
  }

  /**
   * Builds the Retrofit instance with a new HTTP client and creates the given service.
   */
  public <S> S createApi(Class<S> clazz) {
    b0.b_2 adapterBuilder = retrofitBuilder;
    t.b0.b_2 restAdapterBuilder = retrofit;

    // Both fields are public and can be set to null from outside, so this fails here with a
    // NullPointerException.
    Objects.requireNonNull(adapterBuilder);
    // Each call builds a new b0. It is stored in field b of the one shared builder, so a later
    // call replaces it there.
    b0 client = new b0(adapterBuilder);
    Objects.requireNonNull(restAdapterBuilder);
    restAdapterBuilder.b = client;

    // Field b is assigned before b() is called on the builder.
    t.b0 adapter = restAdapterBuilder.b();
    S clientApi = adapter.b(clazz);
    return clientApi;
  }
}
