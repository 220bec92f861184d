// Stand-in for the support-desk SDK's (Zendesk) chat engine; the SDK is not served.
package zendesk.chat;

/**
 * The chat engine a messaging screen runs on.
 */
public class ChatEngine {

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }

    @Override
    public String toString() {
        return "Chat";
    }
}
