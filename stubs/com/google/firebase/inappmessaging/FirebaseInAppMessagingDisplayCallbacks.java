// Stands in for In-App Messaging's display callbacks (Firebase is not served).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
