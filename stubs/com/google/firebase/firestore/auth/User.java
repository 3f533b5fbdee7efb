// Stands in for Firestore's User (Firebase is not served).
package com.google.firebase.firestore.auth;

public class User {
}
