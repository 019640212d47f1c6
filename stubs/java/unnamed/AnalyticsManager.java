// Stand-in for the analytics service (not rebuilt): events are only logged.
package unnamed;

import android.content.Context;
import android.util.Log;

public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String event) {
        Log.i("Analytics", event);
    }

    public void trackEvent(Context context, String event) {
        onEvent(context, event);
    }
}
