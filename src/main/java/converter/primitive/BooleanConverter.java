/*
 * Reads the whole body as a Boolean: "true" in any letter case gives true, and every other text,
 * e.g. "1", gives false.
 */
package converter.primitive;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class BooleanConverter implements Converter<ResponseBody, Boolean> {
	public static final BooleanConverter INSTANCE = new BooleanConverter();

	@Override
	public Boolean convert(ResponseBody value) throws IOException {
		return Boolean.valueOf(value.string());
	}
}
