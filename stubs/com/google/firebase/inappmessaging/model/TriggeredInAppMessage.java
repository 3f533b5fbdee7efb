// Stands in for Firebase In-App Messaging's TriggeredInAppMessage (Firebase is not served).
package com.google.firebase.inappmessaging.model;

public class TriggeredInAppMessage {
}
