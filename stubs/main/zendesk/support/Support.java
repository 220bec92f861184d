// Stand-in for the support-desk SDK's (Zendesk) Support singleton; the SDK is not served.
package zendesk.support;

/**
 * Hands out the support providers. The stand-in's providers are live from the start: they keep
 * the requests and uploads in memory instead of sending them to the support desk.
 */
public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    public ProviderStore provider() {
        return providerStore;
    }
}
