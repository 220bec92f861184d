// Stand-in for the support-desk SDK's (Zendesk) core singleton; the SDK is not served.
package zendesk.core;

/**
 * Holds the identity that the support-desk requests are sent as.
 */
public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
