// Stands in for Firestore's AsyncEventListener internals (Firebase is not served).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class AsyncEventListener<T> {
    public static void a(AsyncEventListener listener, Object value, FirebaseFirestoreException error) {
    }
}
