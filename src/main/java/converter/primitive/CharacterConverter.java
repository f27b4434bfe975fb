/*
 * Reads the whole body and returns its single character. Any other length, including an empty
 * body, throws IOException with the length found; a character outside the Basic Multilingual Plane
 * counts as two.
 */
package converter.primitive;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class CharacterConverter implements Converter<ResponseBody, Character> {
	public static final CharacterConverter INSTANCE = new CharacterConverter();

	@Override
	public Character convert(ResponseBody value) throws IOException {
		String s = value.string();
		if (s.length() != 1) {
			throw new IOException("Expected body of length 1 for Character conversion but was " + s.length());
		}
		return s.charAt(0);
	}
}
