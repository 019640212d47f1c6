// Stand-in for XPopup's confirm popup (not served): a title, a message and cancel/confirm buttons, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class ConfirmPopupView extends CenterPopupView {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
            OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    @Override
    protected View onCreateImplView(ViewGroup box) {
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth((int) (280 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * dp);
        root.setBackground(bg);

        // The title view is added even when the title is empty, whereas XPopup's confirm popup
        // hides its title then.
        TextView titleView = text(title, 17, Color.parseColor("#222222"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = text(content, 14, Color.parseColor("#666666"));
            contentView.setPadding(0, pad / 2, 0, 0);
            root.addView(contentView);
        }

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setPadding(0, pad / 2, 0, 0);
        if (!hideCancel) {
            TextView cancel = button(cancelText, Color.parseColor("#999999"));
            // Dismisses before telling the listener; XPopup's confirm popup calls onCancel first.
            cancel.setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (44 * dp), 1));
        }
        TextView confirm = button(confirmText, Color.parseColor("#257EFC"));
        // Always dismisses, then tells the listener; XPopup's confirm popup calls onConfirm first
        // and dismisses only when its autoDismiss option is on.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, (int) (44 * dp), 1));
        root.addView(buttons);
        return root;
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView v = new TextView(getContext());
        v.setText(s);
        v.setTextSize(sp);
        v.setTextColor(color);
        return v;
    }

    private TextView button(CharSequence s, int color) {
        TextView v = text(s, 16, color);
        v.setGravity(Gravity.CENTER);
        return v;
    }
}
