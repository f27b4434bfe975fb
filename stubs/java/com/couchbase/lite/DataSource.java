// Stand-in for Couchbase Lite's Android API (the served package cannot open a database here: its
// native code is for Android CPUs only). Only the members the app calls.
package com.couchbase.lite;

public final class DataSource {
    final Database database;

    private DataSource(Database database) {
        this.database = database;
    }

    public static DataSource database(Database database) {
        return new DataSource(database);
    }
}
