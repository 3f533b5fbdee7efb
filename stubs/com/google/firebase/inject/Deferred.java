// Stands in for Firebase's Deferred component handle (Firebase is not served).
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
