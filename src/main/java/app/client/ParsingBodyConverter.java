package app.client;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import l.e.c.n_2;

import r.k0;

/**
 * JsonConverterFactory only creates this for String.class, so T is String in practice.
 */
public class ParsingBodyConverter<T> implements t.h_2<k0, T> {
  public final Gson gson;
  public final Type type;

  public ParsingBodyConverter(Gson gson, Type type) {
    this.gson = gson;
    this.type = type;
  }

  @SuppressWarnings("unchecked") // the raw string is returned when the body cannot be parsed
  @Override public T a(k0 value) throws IOException {
    // The body is read into one string before parsing, so the raw text is still at hand if parsing
    // fails.
    String string = value.k();
    Object result = string;
    try {
      result = this.gson.d(string, this.type);
    }
    catch (n_2 ex) {
      // not parseable: keep the raw string
    }
    return (T) result;
  }
}
