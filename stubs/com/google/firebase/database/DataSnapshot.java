/*
 * Stand-in for Firebase's DataSnapshot: a node of the in-process tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    static class Node {
        Object value;
        final TreeMap<String, Node> children = new TreeMap<>();
    }

    private final Node node;

    DataSnapshot(Node node) {
        this.node = node;
    }

    public boolean exists() {
        return node != null && (node.value != null || !node.children.isEmpty());
    }

    public boolean hasChildren() {
        return node != null && !node.children.isEmpty();
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public DataSnapshot child(String path) {
        Node found = node;
        for (String key : path.split("/")) {
            found = found == null ? null : found.children.get(key);
        }
        return new DataSnapshot(found);
    }

    /** The children in key order, as Firebase gives them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (node != null) {
            for (Node child : node.children.values()) list.add(new DataSnapshot(child));
        }
        return list;
    }

    /** A leaf's value, or a map of the children's values. */
    public Object getValue() {
        if (node == null) return null;
        if (node.children.isEmpty()) return node.value;
        // Children always come back here as a map, even with keys 0, 1, 2; Firebase gives such
        // array-like children as a list.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Node> entry : node.children.entrySet()) {
            map.put(entry.getKey(), new DataSnapshot(entry.getValue()).getValue());
        }
        return map;
    }
}
