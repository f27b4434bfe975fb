package converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;

/**
 * Reads exactly one JSON value from a response body. The body is always closed, even when reading
 * fails.
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		ResponseBody body = value;
		Gson localGson = this.gson;
		TypeAdapter<T> localAdapter = this.adapter;
		// Creates the body's reader once, decoding with the content type's charset or UTF-8.
		Reader reader = body.charStream();
		Objects.requireNonNull(localGson);
		// Leniency follows the shared Gson's setting.
		JsonReader jsonReader = localGson.newJsonReader(reader);

		try {
			Object result = localAdapter.read(jsonReader);
			// Trailing content after the first value, such as "{} {}", is rejected rather than
			// dropped.
			if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonIOException("JSON document was not fully consumed.");
			} else {
				return (T) result;
			}
		} finally {
			body.close();
		}
	}
}
