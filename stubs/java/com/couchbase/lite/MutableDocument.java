// Stand-in for Couchbase Lite's Android API (the served package cannot open a database here: its
// native code is for Android CPUs only). Only the members the app calls.
package com.couchbase.lite;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableDocument extends Document {
    Map<String, Object> data = new LinkedHashMap<>();

    public MutableDocument(String id) {
        super(id);
    }

    public MutableDocument setData(Map<String, Object> data) {
        this.data = data;
        return this;
    }
}
