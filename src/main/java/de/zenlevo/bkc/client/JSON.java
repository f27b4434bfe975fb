/*
 * Builds a Gson instance configured with gson-fire type adapter factories and with custom adapters
 * for java.util.Date and java.sql.Date. The constructor registers one factory per entry of its
 * local class and enum-default collections, then the iterable and wrap factories, then the two
 * date adapters held in public fields. java.util.Date values are written as ISO 8601 text in UTC
 * unless DateTypeAdapter.dateFormat is set. SQL dates are written in their toString form.
 */
package de.zenlevo.bkc.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.gsonfire.gson.EnumDefaultValueTypeAdapterFactory;
import io.gsonfire.gson.FireTypeAdapterFactory;
import io.gsonfire.gson.SimpleIterableTypeAdapterFactory;
import io.gsonfire.gson.WrapTypeAdapterFactory;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.util.ISO8601Utils;

import io.gsonfire.ClassConfig;
import io.gsonfire.util.reflection.CachedReflectionFactory;

public class JSON {
	/**
	 * Assigned at the end of the constructor from the configured builder.
	 */
	public Gson gson;

	public JSON() {
		final HashMap postDeserializers = new HashMap<>();
		final HashMap preSerializers = new HashMap<>();
		final ArrayList<Class> registeredClasses = new ArrayList<>();
		new ArrayList<>();
		new ConcurrentHashMap<>();
		new CachedReflectionFactory();
		final HashMap<Class, Enum> enumDefaults = new HashMap<>();
		TimeZone.getDefault();
		Collections.newSetFromMap(new ConcurrentHashMap<>());

		final GsonBuilder builder = new GsonBuilder();

		// one type adapter factory per registered class configuration
		for (Class recipe : registeredClasses) {
			// Each registered class needs a ClassConfig in postDeserializers, or requireNonNull
			// throws NullPointerException.
			final ClassConfig generator = (ClassConfig) postDeserializers.get(recipe);
			Objects.requireNonNull(generator);
			FireTypeAdapterFactory<?> wrapper = new FireTypeAdapterFactory<>(generator);
			builder.registerTypeAdapterFactory(wrapper);
		}

		// default values for enums
		for (Map.Entry<Class, Enum> entry : enumDefaults.entrySet()) {
			// Registers the mapped constant as the default for that enum type.
			EnumDefaultValueTypeAdapterFactory fireTypeAdapterFactory = new EnumDefaultValueTypeAdapterFactory(entry.getKey(), entry.getValue());
			builder.registerTypeAdapterFactory(fireTypeAdapterFactory);
		}
		final SimpleIterableTypeAdapterFactory fireTypeAdapterFactory = new SimpleIterableTypeAdapterFactory();
		builder.registerTypeAdapterFactory(fireTypeAdapterFactory);
		// The wrap factory is given the preSerializers map.
		final WrapTypeAdapterFactory wrapTypeAdapterFactory = new WrapTypeAdapterFactory(preSerializers);
		builder.registerTypeAdapterFactory(wrapTypeAdapterFactory);
		
		
        // Both fields are already set here, because field initializers run before the constructor
        // body.
        builder.registerTypeAdapter(Date.class, dateAdapter);
        builder.registerTypeAdapter(java.sql.Date.class, sqlDateAdapter);
		
		
		gson = builder.create();
	}
	
    public DateTypeAdapter dateAdapter = new DateTypeAdapter();
    public SqlDateTypeAdapter sqlDateAdapter = new SqlDateTypeAdapter();
    
    public static class DateTypeAdapter extends TypeAdapter<Date> {
        /**
         * When null, reading uses ISO8601Utils and writing uses the hand-built ISO 8601 form
         * below.
         */
        public DateFormat dateFormat;

        @Override
        public Date read(JsonReader in) throws IOException {
            try {
                // Every token but NULL goes through nextString, so a number is read as its digit
                // text.
                switch (in.peek()) {
                    default -> {
                        String date = in.nextString();
                        try {
                            DateFormat dateFormat = this.dateFormat;
                            return dateFormat != null ? dateFormat.parse(date) : ISO8601Utils.parse(date, new ParsePosition(0));
                        } catch (ParseException e) {
                            // Both parse failures and IllegalArgumentException leave this method
                            // as JsonParseException.
                            throw new JsonParseException(e);
                        }
                    }
                    // A JSON null is consumed and mapped to a null Date.
                    case NULL -> {
                        in.nextNull();
                        return null;
                    }
                }
            } catch (IllegalArgumentException e2) {
                throw new JsonParseException(e2);
            }
        }

        @Override
        public void write(JsonWriter out, Date date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                String text;
                DateFormat dateFormat2 = this.dateFormat;
                if (dateFormat2 != null) {
                    text = dateFormat2.format(date);
                } else {
                    // ISO 8601 with milliseconds and time zone offset
                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                    // Locale.US keeps the formatted digits ASCII whatever the device locale.
                    GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone, Locale.US);
                    gregorianCalendar.setTime(date);
                    // The capacity is 23 characters for yyyy-MM-ddTHH:mm:ss.SSS, plus 1 for Z or 6
                    // for a ±hh:mm suffix.
                    StringBuilder stringBuilder = new StringBuilder((timeZone.getRawOffset() == 0 ? 1 : 6) + 23);
                    // The month is zero-based, hence the +1.
                    stringBuilder.append(String.format(Locale.US, "%04d", gregorianCalendar.get(Calendar.YEAR)));
                    // Starts as '-' so it serves both as the date separator and as the sign of a
                    // negative offset.
                    char c = '-';
                    stringBuilder.append('-');
                    stringBuilder.append(String.format(Locale.US, "%02d", gregorianCalendar.get(Calendar.MONTH) + 1));
                    stringBuilder.append('-');
                    stringBuilder.append(String.format(Locale.US, "%02d", gregorianCalendar.get(Calendar.DAY_OF_MONTH)));
                    stringBuilder.append('T');
                    stringBuilder.append(String.format(Locale.US, "%02d", gregorianCalendar.get(Calendar.HOUR_OF_DAY)));
                    stringBuilder.append(':');
                    stringBuilder.append(String.format(Locale.US, "%02d", gregorianCalendar.get(Calendar.MINUTE)));
                    stringBuilder.append(':');
                    stringBuilder.append(String.format(Locale.US, "%02d", gregorianCalendar.get(Calendar.SECOND)));
                    stringBuilder.append('.');
                    stringBuilder.append(String.format(Locale.US, "%03d", gregorianCalendar.get(Calendar.MILLISECOND)));
                    int offset = timeZone.getOffset(gregorianCalendar.getTimeInMillis());
                    if (offset != 0) {
                        // For example, an offset of 19800000 ms gives 330 minutes, so hours 5 and
                        // minutes2 30, written as +05:30; -12600000 ms gives -210 minutes,
                        // absolute values 3 and 30, written as -03:30.
                        int minutes = offset / 60000;
                        int hours = Math.abs(minutes / 60);
                        int minutes2 = Math.abs(minutes % 60);
                        if (offset >= 0) {
                            c = '+';
                        }
                        stringBuilder.append(c);
                        stringBuilder.append(String.format(Locale.US, "%02d", hours));
                        stringBuilder.append(':');
                        stringBuilder.append(String.format(Locale.US, "%02d", minutes2));
                    } else {
                        // A zero offset is written as Z.
                        stringBuilder.append('Z');
                    }
                    text = stringBuilder.toString();
                }
                // Either path emits the date as one JSON string value.
                out.value(text);
            }
        }
    }

    /**
     * Reads a date string through ISO8601Utils and keeps only its millisecond value; writes with
     * java.sql.Date.toString.
     */
    public static class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
        @Override
        public java.sql.Date read(JsonReader in) throws IOException {
            switch (in.peek()) {
                default -> {
                    String date = in.nextString();
                    try {
                        // A parse failure becomes JsonParseException; unlike DateTypeAdapter.read,
                        // this method does not wrap IllegalArgumentException.
                        return new java.sql.Date(ISO8601Utils.parse(date, new ParsePosition(0)).getTime());
                    } catch (ParseException e) {
                        throw new JsonParseException(e);
                    }
                }
                case NULL -> {
                    in.nextNull();
                    return null;
                }
            }
        }

        @Override
        public void write(JsonWriter out, java.sql.Date date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                // java.sql.Date.toString gives the yyyy-mm-dd form with no time or zone.
                out.value(date.toString());
            }
        }
    }
}
