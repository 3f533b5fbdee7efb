// Stands in for Firestore's DocumentSnapshot (Firebase is not served).
package com.google.firebase.firestore;

public class DocumentSnapshot {
}
