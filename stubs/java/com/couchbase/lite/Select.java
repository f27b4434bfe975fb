// Stand-in for Couchbase Lite's Android API (the served package cannot open a database here: its
// native code is for Android CPUs only). Only the members the app calls.
package com.couchbase.lite;

public final class Select {
    Select() { }

    public From from(DataSource dataSource) {
        return new From(dataSource.database);
    }
}
