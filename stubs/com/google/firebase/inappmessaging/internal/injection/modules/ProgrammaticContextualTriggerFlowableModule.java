// Stands in for In-App Messaging's programmatic trigger module (Firebase is not served).
package com.google.firebase.inappmessaging.internal.injection.modules;

import flowable.BaseEmitter;
import rx.Emitter;

public class ProgrammaticContextualTriggerFlowableModule {
    public static void b(ProgrammaticContextualTriggerFlowableModule module, BaseEmitter emitter) {
    }

    public static void a(Emitter emitter, String trigger) {
    }
}
