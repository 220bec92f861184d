// Stand-in for the support-desk SDK's (Zendesk) chat singleton; the SDK is not served.
package zendesk.chat;

/**
 * Hands out the chat providers; the stand-in's are live from the start.
 */
public enum Chat {
    INSTANCE;

    private final Providers providers = new Providers();

    public Providers providers() {
        return providers;
    }

    public static class Providers {

        private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider();

        public PushNotificationsProvider pushNotificationsProvider() {
            return pushNotificationsProvider;
        }
    }

    /**
     * Keeps the push token the chat would be notified on (read back with getPushToken).
     */
    public static class PushNotificationsProvider {

        private String pushToken;

        /**
         * The token is only kept in memory here, while the chat SDK registers it with its service
         * for push notifications.
         */
        public void registerPushToken(String token) {
            pushToken = token;
        }

        public String getPushToken() {
            return pushToken;
        }
    }
}
