// Stands in for Firebase Performance's PerfSession (Firebase is not served).
package com.google.firebase.perf.session;

public class PerfSession {
}
