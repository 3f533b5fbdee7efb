// Stands in for the configuration a media profile is built from.
package config;

public class ProfileConfig {
    public Object firstDimension;
    public Object secondDimension;
    public Object thirdDimension;
    public Object fourthDimension;
    public Object firstTrack;
    public Object secondTrack;
    public Object record;
}
