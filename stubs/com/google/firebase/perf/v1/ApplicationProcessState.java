// Stands in for Firebase Performance's ApplicationProcessState (Firebase is not served).
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
}
