// Stand-in for the support-desk SDK's (Zendesk) chat settings; the SDK is not served.
package zendesk.chat;

public class ChatConfiguration {

    private final boolean preChatFormEnabled;

    private ChatConfiguration(boolean preChatFormEnabled) {
        this.preChatFormEnabled = preChatFormEnabled;
    }

    public boolean isPreChatFormEnabled() {
        return preChatFormEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private boolean preChatFormEnabled = true;

        public Builder withPreChatFormEnabled(boolean enabled) {
            preChatFormEnabled = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(preChatFormEnabled);
        }
    }
}
