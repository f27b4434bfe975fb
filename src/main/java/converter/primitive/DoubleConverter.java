/*
 * Parses the whole body text as a Double; surrounding whitespace is trimmed, and non-numeric text
 * throws NumberFormatException.
 */
package converter.primitive;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class DoubleConverter implements Converter<ResponseBody, Double> {
	public static final DoubleConverter INSTANCE = new DoubleConverter();

	@Override
	public Double convert(ResponseBody value) throws IOException {
		return Double.valueOf(value.string());
	}
}
