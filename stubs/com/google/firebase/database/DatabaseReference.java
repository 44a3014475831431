// Stand-in for the Firebase Realtime Database (com.google.firebase.database, not served; a remote
// service): a location in the database.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    /** The listener gets the data at this location once, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.read(path, value -> listener.onDataChange(new DataSnapshot(getKey(), value)));
    }

    public Task<Void> setValue(Object value) {
        return database.write(path, value);
    }
}
