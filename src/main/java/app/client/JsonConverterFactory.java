/*
 * Supplies Retrofit with Gson-based converters. Request bodies and most response bodies go through
 * adapters taken from the Gson held by gsonConverterFactory. A response declared as plain String
 * goes to ParsingBodyConverter instead, which returns the parsed value or, when the text is not
 * JSON, the raw body.
 */
package app.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import converter.gson.GsonConverterFactory;
import converter.gson.GsonRequestBodyConverter;
import converter.gson.GsonResponseBodyConverter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Use JSON; String responses fall back to the raw body when they are not JSON.
 */
public class JsonConverterFactory extends Converter.Factory {

  public final Gson gson;

  public final GsonConverterFactory gsonConverterFactory;

  /**
   * Create an instance using {@code gson} for conversion.
   */
  public JsonConverterFactory(Gson gson) {
    // Fails at construction when gson is null, before any converter is ever requested.
    Objects.requireNonNull(gson, "gson == null");
    this.gson = gson;
    this.gsonConverterFactory = new GsonConverterFactory(gson);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    GsonConverterFactory converterFactory = this.gsonConverterFactory;
    TypeAdapter adapter = converterFactory.gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(converterFactory.gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // Matches only the exact String class. A List<String> arrives as a parameterized type, is not
    // equal to String.class, and is decoded by Gson with no raw-text fallback.
    if (type.equals(String.class)) {
      return new ParsingBodyConverter<>(this.gson, type);
    }
    GsonConverterFactory converterFactory = this.gsonConverterFactory;
    TypeAdapter adapter = converterFactory.gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(converterFactory.gson, adapter);
  }
}
