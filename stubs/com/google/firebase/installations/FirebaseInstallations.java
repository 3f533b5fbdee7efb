// Stands in for Firebase Installations' internals (Firebase is not served).
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static void d(FirebaseInstallations installations) {
    }
}
