package com.google.firebase.firestore.ktx;

import kotlinx.coroutines.CancellableContinuation;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Adapts a snapshot listener to a continuation; a picks the document variant at 0 and the query
 * variant otherwise.
 */
public final class a_2 implements EventListener {
    public final int a;
    public final CancellableContinuation b;

    public a_2(CancellableContinuation cancellableContinuation, int id) {
        this.a = id;
        this.b = cancellableContinuation;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.a) {
            case 0:
                FirestoreKt$snapshots$1.a(this.b, (DocumentSnapshot) obj, firebaseFirestoreException);
                return;
            // Any id other than 0 is treated as a query snapshot, so an id that does not match the
            // listener source fails with ClassCastException.
            default:
                FirestoreKt$snapshots$2.a(this.b, (QuerySnapshot) obj, firebaseFirestoreException);
                return;
        }
    }
}
