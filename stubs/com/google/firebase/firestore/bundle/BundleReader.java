// Stands in for Firestore's BundleReader (Firebase is not served).
package com.google.firebase.firestore.bundle;

public class BundleReader {
}
