// Stand-in for Alipay account binding (service not rebuilt): every bind fails.
package unnamed;

import android.app.Activity;

public final class AlipayBindHelper {
    private final AlipayBindListener listener;

    public AlipayBindHelper(Activity activity, AlipayBindListener listener) {
        this.listener = listener;
    }

    public void startBind() {
        listener.onBindZfbFailed("Alipay binding is not available here");
    }
}
