package app.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import r.h0;
import r.k0;

import t.b0;

/**
 * Use JSON; String responses fall back to the raw body when they are not JSON.
 */
public class JsonConverterFactory extends t.h_2.a {

  public final Gson gson;

  /**
   * This wraps the same Gson instance that is kept in gson.
   */
  public final t.g0.a.a gsonConverter;

  /**
   * Create an instance using {@code gson} for conversion.
   */
  public JsonConverterFactory(Gson gson) {
    // A null Gson is rejected at construction, with the message "gson == null".
    Objects.requireNonNull(gson, "gson == null");
    this.gson = gson;
    this.gsonConverter = new t.g0.a.a(gson);
  }

  @Override
  public t.h_2<?, h0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, b0 retrofit) {
    t.g0.a.a converterFactory = this.gsonConverter;
    TypeAdapter adapter = converterFactory.a.e(new l.e.c.z.a<>(type));
    return new t.g0.a.b_2<>(converterFactory.a, adapter);
  }

  @Override
  public t.h_2<k0, ?> b(Type type, Annotation[] annotations, b0 retrofit) {
    // Only the exact String class matches here. Types such as List<String> take the Gson path
    // below.
    if (type.equals(String.class)) {
      return new ParsingBodyConverter<>(this.gson, type);
    }
    t.g0.a.a converterFactory = this.gsonConverter;
    TypeAdapter adapter = converterFactory.a.e(new l.e.c.z.a<>(type));
    return new t.g0.a.c<>(converterFactory.a, adapter);
  }
}
