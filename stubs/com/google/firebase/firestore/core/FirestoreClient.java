// Stands in for Firestore's FirestoreClient internals (Firebase is not served).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.bundle.BundleReader;
import java.util.List;

public class FirestoreClient {
    public static void t(FirestoreClient client, User user) {
    }

    public static void q(FirestoreClient client, List list) {
    }

    public static void c(FirestoreClient client, BundleReader reader, LoadBundleTask task) {
    }

    public static void e(FirestoreClient client, List list, TaskCompletionSource source) {
    }

    public static void i(FirestoreClient client, String name, TaskCompletionSource source) {
    }
}
