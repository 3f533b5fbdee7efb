// Stands in for Firestore's FirebaseAuthCredentialsProvider internals (Firebase is not served).
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

public class FirebaseAuthCredentialsProvider {
    public static void b(FirebaseAuthCredentialsProvider credentials, Provider provider) {
    }
}
