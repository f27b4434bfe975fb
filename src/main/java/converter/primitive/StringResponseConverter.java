/*
 * Returns the whole response body as a String, decoded by OkHttp from the content type's charset
 * or else UTF-8.
 */
package converter.primitive;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class StringResponseConverter implements Converter<ResponseBody, String> {

	public static final StringResponseConverter INSTANCE = new StringResponseConverter();

	@Override
	public String convert(ResponseBody value) throws IOException {
		return value.string();
	}
}
