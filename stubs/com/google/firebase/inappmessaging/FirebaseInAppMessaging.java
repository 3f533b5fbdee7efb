// Stands in for Firebase In-App Messaging internals (Firebase is not served).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

public class FirebaseInAppMessaging {
    public static void a(FirebaseInAppMessaging messaging, TriggeredInAppMessage message) {
    }
}
