// Stands in for Firebase's component Provider (Firebase is not served).
package com.google.firebase.inject;

public interface Provider<T> {
}
