/*
 * Parses the whole body as a decimal Integer; whitespace, decimals or values past int range throw
 * NumberFormatException.
 */
package converter.primitive;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class IntegerConverter implements Converter<ResponseBody, Integer> {
	public static final IntegerConverter INSTANCE = new IntegerConverter();

	@Override
	public Integer convert(ResponseBody value) throws IOException {
		return Integer.valueOf(value.string());
	}
}
