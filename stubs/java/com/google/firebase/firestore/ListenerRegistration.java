// Stand-in for Cloud Firestore (not served by the registry): removes a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
