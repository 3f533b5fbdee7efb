// Stands in for Firebase In-App Messaging internals (Firebase is not served).
package com.google.firebase.inappmessaging.internal;

import campaigns.CampaignFetchResponse;

public class TestDeviceHelper {
    public void processCampaignFetch(CampaignFetchResponse response) {
    }
}
