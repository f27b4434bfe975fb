/*
 * Parses the whole body as a decimal Long; a suffix such as "12L", or any whitespace, throws
 * NumberFormatException.
 */
package converter.primitive;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class LongConverter implements Converter<ResponseBody, Long> {
	public static final LongConverter INSTANCE = new LongConverter();

	@Override
	public Long convert(ResponseBody value) throws IOException {
		return Long.valueOf(value.string());
	}
}
