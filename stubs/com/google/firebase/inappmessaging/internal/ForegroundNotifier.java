// Stands in for In-App Messaging's ForegroundNotifier (Firebase is not served).
package com.google.firebase.inappmessaging.internal;

public class ForegroundNotifier {
    public static void a(ForegroundNotifier notifier) {
    }
}
