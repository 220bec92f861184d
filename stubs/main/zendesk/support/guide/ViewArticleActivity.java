// Stand-in for the support-desk SDK's (Zendesk) help-center article screen; the SDK is not served.
package zendesk.support.guide;

import android.content.Context;

import zendesk.core.SupportPlaceholderActivity;

/**
 * Shows one help-center article, here as the placeholder screen titled with the article asked.
 */
public class ViewArticleActivity {

    public static Builder builder() {
        return new Builder(null);
    }

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    /**
     * The article settings handed to the help center for the articles it opens.
     */
    public static class UiConfig {
        final boolean contactUsButtonVisible;

        UiConfig(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }
    }

    public static class Builder {

        private final Long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(Long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public UiConfig config() {
            return new UiConfig(contactUsButtonVisible);
        }

        public void show(Context context) {
            SupportPlaceholderActivity.start(context, "Article " + articleId
                    + (contactUsButtonVisible ? " (contact us)" : ""));
        }
    }
}
