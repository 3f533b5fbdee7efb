// Stands in for an unnamed media-source type passed to a callback's constructor (no member is used).
package androidx.media3.exoplayer.source;

public class q_2 {
}
