// Stand-in for XPopup (not served): the builder that hands its settings to a popup, and the confirm popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final BasePopupView.Options options = new BasePopupView.Options();

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the back key dismisses the popup (default true). */
        public Builder dismissOnBackPressed(boolean dismiss) {
            options.dismissOnBackPressed = dismiss;
            return this;
        }

        /** Whether a tap outside the popup's content dismisses it (default true). */
        public Builder dismissOnTouchOutside(boolean dismiss) {
            options.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Caps the width of the popup's content, in pixels (0: no cap). */
        public Builder maxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        /** Gives this builder's settings to the popup; showing it stays with the caller. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.setOptions(options);
            return popup;
        }

        /**
         * A confirm popup: title, content and the buttons (empty texts give "取消" / "确定").
         * Either button dismisses it first, then calls its listener. The layout id is accepted
         * for the callers' sake; the popup builds its own views.
         */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                CharSequence cancelText, CharSequence confirmText,
                ConfirmPopupView.OnConfirmListener confirmListener,
                ConfirmPopupView.OnCancelListener cancelListener,
                boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, cancelText,
                    confirmText, confirmListener, cancelListener, isHideCancel);
            popup.setOptions(options);
            return popup;
        }
    }
}
