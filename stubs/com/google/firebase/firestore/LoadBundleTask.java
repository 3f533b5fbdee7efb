// Stands in for Firestore's LoadBundleTask (Firebase is not served).
package com.google.firebase.firestore;

public class LoadBundleTask {
}
