// Stand-in for the support-desk SDK's (Zendesk) user identity; the SDK is not served.
package zendesk.core;

/**
 * Who the support-desk requests are sent as.
 */
public interface Identity {
}
