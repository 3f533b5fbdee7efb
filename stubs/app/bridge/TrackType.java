// Stands in for the measurement SDK's consent-type enum.
package app.bridge;

public enum TrackType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
