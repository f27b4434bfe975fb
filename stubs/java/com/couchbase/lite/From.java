// Stand-in for Couchbase Lite's Android API (the served package cannot open a database here: its
// native code is for Android CPUs only). Only the members the app calls.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class From {
    private final Database database;

    From(Database database) {
        this.database = database;
    }

    /** A snapshot of every document, in saving order, each as { database name: properties }. */
    public ResultSet execute() throws CouchbaseLiteException {
        List<Result> rows = new ArrayList<>();
        for (Map<String, Object> data : database.read().values()) {
            rows.add(new Result(Collections.singletonMap(database.name, (Object) data)));
        }
        return new ResultSet(rows);
    }
}
