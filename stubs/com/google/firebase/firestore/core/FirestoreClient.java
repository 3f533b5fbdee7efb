// Stands in for Firestore's FirestoreClient internals (Firebase is not served).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.auth.User;
import java.util.List;

public class FirestoreClient {
    public static void t(FirestoreClient client, User user) {
    }

    public static void q(FirestoreClient client, List list) {
    }
}
