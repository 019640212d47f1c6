/*
 * Forwards a view's click to a ClickListener together with the source id fixed at construction, so
 * one listener can serve many views and tell them apart by that id.
 */
package unnamed;

import android.view.View;

/**
 * Click listener used by the binding classes: a tap is handed back to the binding with the id of
 * the view's listener, and the binding calls the bound handler.
 */
public final class ClickHandler implements View.OnClickListener {
    private final ClickListener mListener;
    private final int mSourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
