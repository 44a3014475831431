// Stand-in for the Firebase Realtime Database (com.google.firebase.database, not served; a remote
// service): why a read was cancelled. The local database never cancels a read.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() { return new DatabaseException("Firebase Database error: " + message); }

    @Override
    public String toString() { return "DatabaseError: " + message; }
}
