/*
 * Stand-in for Firebase's realtime database, which no registry here serves: one in-process tree
 * of nodes, with only the members this app calls. The system property firetv.database may name a
 * JSON file of the tree it starts with, as a real database holds what its owner put there.
 */
package com.google.firebase.database;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final DataSnapshot.Node root = new DataSnapshot.Node();

    private FirebaseDatabase() {
        String file = System.getProperty("firetv.database");
        if (file == null) return;
        try {
            JSONObject tree = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (Iterator<String> keys = tree.keys(); keys.hasNext(); ) {
                String key = keys.next();
                getReference().child(key).setValue(toValue(tree.get(key)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("firetv.database: can't read " + file, e);
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root, "");
    }

    /** A JSON object as a map of its members' values, as setValue stores them. */
    private static Object toValue(Object json) throws JSONException {
        if (json == JSONObject.NULL) return null;
        // A JSON array stays one leaf here; Firebase stores it as children keyed 0, 1, 2.
        if (!(json instanceof JSONObject)) return json;
        JSONObject object = (JSONObject) json;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }
}
