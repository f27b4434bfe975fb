// Stand-in for Couchbase Lite's Android API (the served package cannot open a database here: its
// native code is for Android CPUs only). Only the members the app calls.
package com.couchbase.lite;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A database keeps its documents (id -> properties, in saving order) in one file in the app's files
 * folder. Every call reads the file afresh, so all Database objects of one name see the same data,
 * also after a restart.
 */
public final class Database {
    private static final Object LOCK = new Object();

    final String name;
    private final File file;

    public Database(String name) throws CouchbaseLiteException {
        if (CouchbaseLite.directory == null) throw new IllegalStateException("CouchbaseLite.init was not called");
        this.name = name;
        this.file = new File(CouchbaseLite.directory, name + ".cblite");
    }

    /** Deletes the whole database. */
    public void delete() throws CouchbaseLiteException {
        synchronized (LOCK) {
            // Removes only the file, so this object keeps working and then reads an empty
            // database; Couchbase Lite's delete also closes it.
            file.delete();
        }
    }

    public void delete(Document document) throws CouchbaseLiteException {
        synchronized (LOCK) {
            LinkedHashMap<String, Map<String, Object>> documents = read();
            documents.remove(document.id);
            write(documents);
        }
    }

    public void save(MutableDocument document) throws CouchbaseLiteException {
        synchronized (LOCK) {
            LinkedHashMap<String, Map<String, Object>> documents = read();
            documents.put(document.id, new LinkedHashMap<>(document.data));
            write(documents);
        }
    }

    /** Returns null when no document has this id. */
    public Document getDocument(String id) throws CouchbaseLiteException {
        return read().containsKey(id) ? new Document(id) : null;
    }

    /**
     * Does nothing here, so the object stays usable after close, unlike Couchbase Lite, where
     * calls on a closed database fail.
     */
    public void close() throws CouchbaseLiteException {
    }

    /** All documents of this database, in saving order. */
    @SuppressWarnings("unchecked")
    LinkedHashMap<String, Map<String, Object>> read() throws CouchbaseLiteException {
        synchronized (LOCK) {
            if (!file.exists()) return new LinkedHashMap<>();
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (LinkedHashMap<String, Map<String, Object>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new CouchbaseLiteException("Cannot read database " + name, e);
            }
        }
    }

    private void write(LinkedHashMap<String, Map<String, Object>> documents) throws CouchbaseLiteException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(documents);
        } catch (IOException e) {
            throw new CouchbaseLiteException("Cannot write database " + name, e);
        }
    }
}
