/*
 * Sends a value as a text/plain request body made from String.valueOf, so null becomes the text
 * "null". The body is encoded in the charset the content type names, which for MEDIA_TYPE_TEXT is
 * UTF-8.
 */
package converter.primitive;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class ToStringRequestConverter<T> implements Converter<T, RequestBody> {
	public static final ToStringRequestConverter<Object> INSTANCE = new ToStringRequestConverter<>();
	public static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=UTF-8");

	@Override
	public RequestBody convert(T value) throws IOException {
		MediaType contentType = MEDIA_TYPE_TEXT;
		String text = String.valueOf(value);
		Charset charset = StandardCharsets.UTF_8;
		if (contentType != null) {
			// With MEDIA_TYPE_TEXT the charset resolves to UTF-8, so the fallback below runs only
			// for a content type whose charset is missing or unusable.
			try {
				String charsetName = contentType.charset() != null ? contentType.charset().name() : null;
				if (charsetName != null) {
					charset = Charset.forName(charsetName);
				} else {
					charset = null;
				}
			} catch (IllegalArgumentException e) {
				charset = null;
			}
			// Without a usable charset, encode as UTF-8 and say so in the content type.
			if (charset == null) {
				charset = StandardCharsets.UTF_8;
				contentType = MediaType.parse(contentType + "; charset=utf-8");
			}
		}
		return RequestBody.create(contentType, text.getBytes(charset));
	}
}
