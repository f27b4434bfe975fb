/*
 * Maps each of the three bookmark kinds to the integer code 1, 2 or 3 used in JSON. The annotation
 * attaches the nested Gson adapter, so every Gson read and write of this enum goes through it.
 */
package de.zenlevo.bkc.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(BookmarkType.Adapter.class)
public enum BookmarkType {
    NUMBER_1(1),
    NUMBER_2(2),
    NUMBER_3(3);

    public Integer value;

    private BookmarkType(Integer value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    static public class Adapter extends TypeAdapter<BookmarkType> {
        @Override
        public BookmarkType read(JsonReader in) throws IOException {
            // Reads the token as an int, then scans values() for a match; for example 2 yields
            // NUMBER_2.
            Integer id = in.nextInt();
            for (BookmarkType type : BookmarkType.values()) {
                if (type.value.equals(id)) {
                    return type;
                }
            }

            // Any code other than 1, 2 or 3 gives null rather than an exception.
            return null;
        }

        @Override
        public void write(JsonWriter out, BookmarkType value) throws IOException {
            // Writes the code as a JSON string, so NUMBER_3 becomes "3" and not the number 3.
            out.value(String.valueOf(value.value));
        }
    }
}
