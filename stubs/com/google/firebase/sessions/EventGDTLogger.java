// Stands in for Firebase Sessions' EventGDTLogger internals (Firebase is not served).
package com.google.firebase.sessions;

public class EventGDTLogger {
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        return null;
    }
}
