// Stands in for a media profile value built from its dimensions, tracks and record.
package profiles;

import dimensions.ProfileDimension;
import records.ContentRecord;

public class MediaProfile {
    public static final MediaProfile DEFAULT = new MediaProfile(null, null, null, null, null, null, null);

    public MediaProfile(ProfileDimension a, ProfileDimension b, ProfileDimension c, ProfileDimension d,
            ProfileTrack first, ProfileTrack second, ContentRecord record) {
    }
}
