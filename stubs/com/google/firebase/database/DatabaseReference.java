/*
 * Stand-in for Firebase's DatabaseReference: a path into the in-process tree.
 */
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {

    private final DataSnapshot.Node root;
    private final String path;

    DatabaseReference(DataSnapshot.Node root, String path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(root, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Stores a value here, and prints it: a map becomes child nodes, null removes the node. */
    public void setValue(Object value) {
        System.out.println("[database] " + path + " = " + value);
        synchronized (root) {
            DataSnapshot.Node parent = root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                parent = parent.children.computeIfAbsent(keys[i], k -> new DataSnapshot.Node());
            }
            if (value == null) parent.children.remove(keys[keys.length - 1]);
            else parent.children.put(keys[keys.length - 1], toNode(value));
        }
    }

    /** Calls the listener once with what is stored here now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (root) {
            snapshot = path.isEmpty() ? new DataSnapshot(root) : new DataSnapshot(root).child(path);
        }
        // Called before this method returns; Firebase calls back later on the main thread.
        listener.onDataChange(snapshot);
    }

    private static DataSnapshot.Node toNode(Object value) {
        DataSnapshot.Node node = new DataSnapshot.Node();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                node.children.put(String.valueOf(entry.getKey()), toNode(entry.getValue()));
            }
        } else {
            node.value = value;
        }
        return node;
    }
}
