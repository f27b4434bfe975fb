/*
 * Parses the whole body as a Float; text such as "1e40", beyond float range, becomes Infinity
 * rather than failing.
 */
package converter.primitive;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class FloatConverter implements Converter<ResponseBody, Float> {
	public static final FloatConverter INSTANCE = new FloatConverter();

	@Override
	public Float convert(ResponseBody value) throws IOException {
		return Float.valueOf(value.string());
	}
}
