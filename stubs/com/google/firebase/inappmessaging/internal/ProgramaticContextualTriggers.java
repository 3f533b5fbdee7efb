// Stands in for In-App Messaging's programmatic trigger holder (Firebase is not served).
package com.google.firebase.inappmessaging.internal;

public class ProgramaticContextualTriggers {
    public interface Listener {
        void onEventTrigger(String trigger);
    }
}
