// Stands in for Firebase Performance's SessionManager internals (Firebase is not served).
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public static void a(SessionManager manager, Context context, PerfSession session) {
    }
}
