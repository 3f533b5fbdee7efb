// Stands in for in-app messaging's campaign content (Firebase is not served).
package content;

public class CampaignContent {
}
