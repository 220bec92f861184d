// Stand-in for the support-desk SDK's (Zendesk) help-center screen; the SDK is not served.
package zendesk.support.guide;

import android.content.Context;

import zendesk.core.SupportPlaceholderActivity;

/**
 * Shows the help center, here as the placeholder screen titled "Help center".
 */
public class HelpCenterActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private boolean contactUsButtonVisible = true;
        private boolean showConversationsMenuButton = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            showConversationsMenuButton = show;
            return this;
        }

        /**
         * The article configs are ignored here, while the SDK applies them to the articles the
         * help center opens.
         */
        public void show(Context context, ViewArticleActivity.UiConfig... articleConfigs) {
            SupportPlaceholderActivity.start(context, "Help center"
                    + (contactUsButtonVisible ? " (contact us)" : "")
                    + (showConversationsMenuButton ? " (conversations)" : ""));
        }
    }
}
