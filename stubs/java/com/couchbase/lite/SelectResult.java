// Stand-in for Couchbase Lite's Android API (the served package cannot open a database here: its
// native code is for Android CPUs only). Only the members the app calls.
package com.couchbase.lite;

/** Only all() is used: each result row holds the whole document under the database's name. */
public final class SelectResult {
    private static final SelectResult ALL = new SelectResult();

    private SelectResult() { }

    public static SelectResult all() {
        return ALL;
    }
}
