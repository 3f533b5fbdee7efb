// Stands in for the API 32 AudioAttributes helper: hands on to the platform builder.
package compat;

import android.media.AudioAttributes;

public final class AudioApi32 {
    public static void configure(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
