// Stands in for In-App Messaging's display implementation internals (Firebase is not served).
package com.google.firebase.inappmessaging.display;

import android.app.Activity;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessagingDisplay {
    public static void a(FirebaseInAppMessagingDisplay display, Activity activity, InAppMessage message,
            FirebaseInAppMessagingDisplayCallbacks callbacks) {
    }
}
