// Stands in for Firestore's TransactionRunner internals (Firebase is not served).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class TransactionRunner {
    public static void a(TransactionRunner runner, Transaction transaction, Task task) {
    }

    public static void b(TransactionRunner runner) {
    }

    public static void c(TransactionRunner runner, Task first, Task second) {
    }
}
