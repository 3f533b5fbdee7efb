// Stands in for a media3 player internal holding its AnalyticsCollector.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public class d_2 {
    public AnalyticsCollector c;
}
