// Stands in for the Firestore KTX document-snapshot listener body (Firebase is not served).
package com.google.firebase.firestore.ktx;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import kotlinx.coroutines.CancellableContinuation;

public final class FirestoreKt$snapshots$1 {
    public static void a(CancellableContinuation continuation, DocumentSnapshot snapshot, FirebaseFirestoreException error) {
    }
}
