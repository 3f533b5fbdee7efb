// Stands in for one dimension of a media profile.
package dimensions;

public class ProfileDimension {
}
