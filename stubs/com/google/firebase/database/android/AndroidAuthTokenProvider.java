// Stands in for Realtime Database's auth token provider (Firebase is not served).
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAuthTokenProvider {
    public static void d(AndroidAuthTokenProvider tokenProvider, Provider provider) {
    }
}
