// Stands in for Firestore's Transaction internals (Firebase is not served).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class Transaction {
    public static Object a(Transaction transaction, Task task) {
        return null;
    }
}
