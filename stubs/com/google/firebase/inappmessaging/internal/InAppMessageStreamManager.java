// Stands in for Firebase In-App Messaging internals (Firebase is not served).
package com.google.firebase.inappmessaging.internal;

import content.CampaignContent;

public class InAppMessageStreamManager {
    public static boolean j(String event, CampaignContent content) {
        return false;
    }
}
