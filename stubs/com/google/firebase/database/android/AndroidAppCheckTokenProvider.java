// Stands in for Realtime Database's App Check token provider (Firebase is not served).
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAppCheckTokenProvider {
    public static void b(AndroidAppCheckTokenProvider tokenProvider, Provider provider) {
    }
}
