package com.google.firebase.database;

import android.support.annotation.NonNull;

/**
 * Stand-in for Firebase's ValueEventListener, called by the in-memory FirebaseDatabase.
 */
public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot dataSnapshot);

    void onCancelled(@NonNull DatabaseError databaseError);
}
