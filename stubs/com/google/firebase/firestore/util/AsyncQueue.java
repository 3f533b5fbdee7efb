// Stands in for Firestore's AsyncQueue internals (Firebase is not served).
package com.google.firebase.firestore.util;

import java.util.concurrent.Semaphore;

public class AsyncQueue {
    public static void b(Runnable task, Throwable[] failure, Semaphore done) {
    }
}
