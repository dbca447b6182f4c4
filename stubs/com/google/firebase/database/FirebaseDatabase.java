/*
 * Stand-in for Firebase's realtime database, which no registry here serves: one in-process tree
 * of nodes, with only the members this app calls.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final DataSnapshot.Node root = new DataSnapshot.Node();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root, "");
    }
}
