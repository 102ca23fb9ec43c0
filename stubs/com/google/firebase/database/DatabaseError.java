package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError. The in-memory FirebaseDatabase never cancels a listener,
 * so none is made.
 */
public class DatabaseError {
}
