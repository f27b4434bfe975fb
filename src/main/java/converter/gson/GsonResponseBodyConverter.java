/*
 * Parses a Retrofit response body into T with a pre-resolved Gson TypeAdapter. It decodes the
 * bytes with the charset the body's content type declares, else UTF-8, and rejects bodies with
 * data left after the first JSON value.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;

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
		// Creates the body's reader, decoding with the content type's charset or UTF-8.
		BufferedSource source = body.source();
		MediaType contentType = body.contentType();
		Charset charset = StandardCharsets.UTF_8;

		if (contentType != null) {
			// An unknown or unsupported charset name makes Charset.forName throw
			// IllegalArgumentException, which is swallowed, so decoding stays UTF-8.
			try {
				String cc = contentType.charset() != null ? contentType.charset().name() : null;
				if (cc != null) charset = Charset.forName(cc);
			} catch (IllegalArgumentException ignored) {
			}
		}
		Reader reader = new InputStreamReader(source.inputStream(), charset);
		Objects.requireNonNull(localGson);
		JsonReader jsonReader = localGson.newJsonReader(reader);

		try {
			T result = localAdapter.read(jsonReader);
			// Requiring END_DOCUMENT turns input such as {"a":1} {"b":2} into a JsonIOException
			// instead of silently ignoring the second value.
			if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonIOException("JSON document was not fully consumed.");
			} else {
				return result;
			}
		} finally {
			// Closes the body whether parsing succeeded or threw, releasing its underlying
			// resources.
			body.close();
		}
	}
}
