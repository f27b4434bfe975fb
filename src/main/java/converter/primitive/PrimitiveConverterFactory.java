/*
 * Retrofit asks its factories in registration order and uses the first non-null converter, so each
 * null returned here passes the type on to later factories.
 */
package converter.primitive;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

// Converts strings, primitives and their boxed types: request bodies are their toString() as
// plain text, response bodies are parsed from text. Every other type gets no converter (null).
public final class PrimitiveConverterFactory extends Converter.Factory {
	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
										   Annotation[] parameterAnnotations,
										   Annotation[] methodAnnotations,
										   Retrofit retrofit) {

		// Matching is by exact Class identity, so a parameterised, generic or subclass type never
		// matches; String and all eight primitive pairs share ToStringRequestConverter.
		if (type == String.class
				|| type == boolean.class || type == Boolean.class
				|| type == byte.class || type == Byte.class
				|| type == char.class || type == Character.class
				|| type == double.class || type == Double.class
				|| type == float.class || type == Float.class
				|| type == int.class || type == Integer.class
				|| type == long.class || type == Long.class
				|| type == short.class || type == Short.class) {
			return ToStringRequestConverter.INSTANCE;
		}


		return null;
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type,
											Annotation[] annotations,
											Retrofit retrofit) {
		// Each boxed and unboxed pair maps to one parser, e.g. int.class and Integer.class both
		// get IntegerConverter; String returns the body text unparsed.
		if (type == String.class) {
			return StringResponseConverter.INSTANCE;
		}
		else if (type == Boolean.class || type == boolean.class) {
			return BooleanConverter.INSTANCE;
		} else if (type == Byte.class || type == byte.class) {
			return ByteConverter.INSTANCE;
		} else if (type == Character.class || type == char.class) {
			return CharacterConverter.INSTANCE;
		} else if (type == Double.class || type == double.class) {
			return DoubleConverter.INSTANCE;
		} else if (type == Float.class || type == float.class) {
			return FloatConverter.INSTANCE;
		} else if (type == Integer.class || type == int.class) {
			return IntegerConverter.INSTANCE;
		} else if (type == Long.class || type == long.class) {
			return LongConverter.INSTANCE;
		} else if (type == Short.class || type == short.class) {
			return ShortConverter.INSTANCE;
		}

		// Null for any other type, including Void and Object, lets later factories answer.
		return null;
	}
}
