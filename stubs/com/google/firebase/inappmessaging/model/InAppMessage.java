// Stands in for In-App Messaging's InAppMessage (Firebase is not served).
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
