// Stand-in for the support-desk SDK's (Zendesk) messaging screen; the SDK is not served.
// (zendesk.messaging.Banner is the first commit's own file.)
package zendesk.messaging;

import android.content.Context;

import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.core.SupportPlaceholderActivity;

/**
 * Shows a conversation on the given engines, here as the placeholder screen titled with them.
 */
public class MessagingActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private ChatEngine[] engines = new ChatEngine[0];

        public Builder withEngines(ChatEngine... engines) {
            this.engines = engines;
            return this;
        }

        /**
         * Only each configuration's pre-chat flag is read, and only into the title, while the SDK
         * applies the settings to the conversation it opens.
         */
        public void show(Context context, ChatConfiguration... configurations) {
            StringBuilder title = new StringBuilder("Messaging");
            for (ChatEngine engine : engines) {
                title.append(' ').append(engine);
            }
            for (ChatConfiguration configuration : configurations) {
                if (configuration.isPreChatFormEnabled()) {
                    title.append(" (pre-chat form)");
                }
            }
            SupportPlaceholderActivity.start(context, title.toString());
        }
    }
}
