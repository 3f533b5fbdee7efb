// Stands in for In-App Messaging's transport module (Firebase is not served).
package com.google.firebase.inappmessaging.internal.injection.modules;

import transport.EventTransport;

public class TransportClientModule {
    public static void a(EventTransport transport, byte[] bytes) {
    }
}
