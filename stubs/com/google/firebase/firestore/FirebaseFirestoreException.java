// Stands in for Firestore's FirebaseFirestoreException (Firebase is not served).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
