// Stand-in for Cloud Firestore (not served by the registry). There is no cloud here: snapshot
// listeners register on a document path and can be removed, and as nothing here writes documents,
// no snapshot arrives.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null)
            instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized ListenerRegistration listen(String documentPath, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> onPath = listeners.computeIfAbsent(documentPath, p -> new ArrayList<>());
        onPath.add(listener);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                onPath.remove(listener);
            }
        };
    }
}
