/*
 * Holds a mutable position index plus enabled and active flags.
 */
package androidx.media3.common;

public final class PlaybackState {
  public int index;
  public boolean enabled;
  public boolean active;
  public PlaybackState() {
      this.index = 0;
      this.enabled = false;
      this.active = false;
  }
}
