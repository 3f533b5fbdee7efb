// Stands in for in-app messaging's campaign fetch response (Firebase is not served).
package campaigns;

public class CampaignFetchResponse {
}
