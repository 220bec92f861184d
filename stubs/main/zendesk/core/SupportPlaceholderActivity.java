// Stand-in for the support-desk SDK's (Zendesk) screens (help center, article, messaging); the SDK
// is not served. One plain screen titled with what was asked.
package zendesk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class SupportPlaceholderActivity extends Activity {

    public static final String EXTRA_TITLE = "zendesk.core.title";

    /**
     * Starts the placeholder from any context (a new task when the context is not an activity).
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, SupportPlaceholderActivity.class)
                .putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        TextView text = new TextView(this);
        text.setText(title);
        setContentView(text);
    }
}
