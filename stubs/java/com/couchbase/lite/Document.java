// Stand-in for Couchbase Lite's Android API (the served package cannot open a database here: its
// native code is for Android CPUs only). Only the members the app calls.
package com.couchbase.lite;

public class Document {
    final String id;

    Document(String id) {
        this.id = id;
    }
}
