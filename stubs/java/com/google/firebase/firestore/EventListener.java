// Stand-in for Cloud Firestore (not served by the registry): receives a snapshot or the error that
// ended the listening.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
