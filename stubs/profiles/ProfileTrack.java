// Stands in for one track of a media profile.
package profiles;

public class ProfileTrack {
}
