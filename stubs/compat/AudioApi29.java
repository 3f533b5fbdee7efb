// Stands in for the API 29 AudioAttributes helper: hands on to the platform builder.
package compat;

import android.media.AudioAttributes;

public final class AudioApi29 {
    public static void configure(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
