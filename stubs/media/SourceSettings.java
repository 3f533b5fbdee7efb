// Stands in for a media-source settings type passed to a callback's constructor (no member is used).
package media;

public class SourceSettings {
}
