// Stands in for Firebase Sessions' SessionEvent (Firebase is not served).
package com.google.firebase.sessions;

public class SessionEvent {
}
