// Stands in for Firestore's QuerySnapshot (Firebase is not served).
package com.google.firebase.firestore;

public class QuerySnapshot {
}
