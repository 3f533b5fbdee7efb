// Stands in for the Firestore KTX query-snapshot listener body (Firebase is not served).
package com.google.firebase.firestore.ktx;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import kotlinx.coroutines.CancellableContinuation;

public final class FirestoreKt$snapshots$2 {
    public static void a(CancellableContinuation continuation, QuerySnapshot snapshot, FirebaseFirestoreException error) {
    }
}
