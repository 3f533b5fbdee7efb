package com.google.firebase.firestore.ktx;

import kotlinx.coroutines.CancellableContinuation;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Adapts a snapshot listener to a continuation; kind picks the document variant at 0 and the query
 * variant otherwise.
 */
public final class SnapshotEventListener implements EventListener {
    public final int kind;
    public final CancellableContinuation continuation;

    public SnapshotEventListener(CancellableContinuation cancellableContinuation, int kind) {
        this.kind = kind;
        this.continuation = cancellableContinuation;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.kind) {
            case 0:
                FirestoreKt$snapshots$1.a(this.continuation, (DocumentSnapshot) obj, firebaseFirestoreException);
                return;
            // Any kind other than 0 is treated as a query snapshot, so a kind that does not match the
            // listener source fails with ClassCastException.
            default:
                FirestoreKt$snapshots$2.a(this.continuation, (QuerySnapshot) obj, firebaseFirestoreException);
                return;
        }
    }
}
