// Stand-in for Couchbase Lite's Android API (the served package cannot open a database here: its
// native code is for Android CPUs only). Only the members the app calls.
package com.couchbase.lite;

import android.content.Context;

import java.io.File;

public final class CouchbaseLite {
    /** The folder that holds one file per database: the app's files folder. */
    static File directory;

    private CouchbaseLite() { }

    public static void init(Context context) {
        // Only records the files folder; Couchbase Lite's init also loads its native library.
        directory = context.getFilesDir();
    }
}
