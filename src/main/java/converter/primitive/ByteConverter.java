/*
 * Parses the whole body text as a decimal Byte; text outside -128 to 127, or not a number, throws
 * NumberFormatException.
 */
package converter.primitive;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ByteConverter implements Converter<ResponseBody, Byte> {

	public static final ByteConverter INSTANCE = new ByteConverter();

	@Override
	public Byte convert(ResponseBody value) throws IOException {
		return Byte.valueOf(value.string());
	}
}
