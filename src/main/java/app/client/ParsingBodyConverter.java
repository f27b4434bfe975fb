package app.client;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.JsonParseException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * JsonConverterFactory only creates this for String.class, so T is String in practice.
 */
public class ParsingBodyConverter<T> implements Converter<ResponseBody, T> {
  public final Gson gson;
  public final Type type;

  public ParsingBodyConverter(Gson gson, Type type) {
    this.gson = gson;
    this.type = type;
  }

  @SuppressWarnings("unchecked") // the raw string is returned when the body cannot be parsed
  @Override public T convert(ResponseBody value) throws IOException {
    // The body is read into one string before parsing, so the raw text is still at hand if parsing
    // fails.
    String string = value.string();
    Object result = string;
    try {
      result = this.gson.fromJson(string, this.type);
    }
    catch (JsonParseException ex) {
      // not parseable: keep the raw string
    }
    return (T) result;
  }
}
