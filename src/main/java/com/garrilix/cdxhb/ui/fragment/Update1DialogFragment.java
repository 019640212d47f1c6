/*
 * Presents an app-update prompt as a centered, dimmed dialog, where the close button, an outside
 * tap and the back key dismiss it only when the update is not forced. Callers create it with
 * newInstance, register an UpdateDialogCallback, and show it with showWithInfo, which stores the
 * UpdateInfoBean that later drives closability and the version and message text. Button clicks are
 * only forwarded to the callback, and the fragment never dismisses itself on them. The shown flag
 * tracks visibility: initViews sets it, and dismissDialog and onDismiss clear it.
 */
package com.garrilix.cdxhb.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.cdxhb.R;
import com.garrilix.common.bean.UpdateInfoBean;

import java.lang.reflect.Field;

import unnamed.UpdateDialogCallback;

public class Update1DialogFragment extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private Activity activity;
    private UpdateInfoBean updateInfo;
    /**
     * Read through isShown. It becomes true when the views are built, not when show is requested.
     */
    private boolean shown;
    private UpdateDialogCallback callback;

    LinearLayout okButtonLayout;
    TextView descriptionView;
    TextView versionView;
    private ImageView closeButton;
    public static Update1DialogFragment newInstance() {
        Update1DialogFragment fragment = new Update1DialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up the platform title divider by name; where it is absent, the lookup yields no view
     * and the resulting exception is caught and logged.
     */
    private void hideDividerLine() {
        if (dialog == null) {
            return;
        }
        try {
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View contentView) {
        hideDividerLine();
        shown = true;
        okButtonLayout = contentView.findViewById(R.id.ok_btn_layout);
        TextView titleStr = contentView.findViewById(R.id.exit_app_str);
        descriptionView = contentView.findViewById(R.id.exit_app_str2);
        versionView = contentView.findViewById(R.id.exit_version);
        okButtonLayout.setOnClickListener(this);
        closeButton = contentView.findViewById(R.id.closeIv);
        closeButton.setOnClickListener(this);

        // An is_force of 1 marks a forced update, and a null updateInfo is also treated as forced,
        // so the close button stays hidden.
        if (updateInfo != null && updateInfo.getIs_force() != 1){
            closeButton.setVisibility(View.VISIBLE);
        }else {
            closeButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ok_btn_layout) {
            if (callback != null) {
                callback.onUpdate();
            }
        }
        if (id == R.id.closeIv) {
            if (callback != null) {
                callback.onClose();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // A forced update (no close button) is not cancelled by an outside tap or back.
        final boolean closable = updateInfo != null && updateInfo.getIs_force() != 1;
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(closable);
            dialog.setCancelable(closable);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setDimAmount(0.4f);
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View contentView = inflater.inflate(R.layout.dialog_update_app, container, false);
        initViews(contentView);
        //设置Dialog的按键监听
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
                    if (closable) {
                        Update1DialogFragment.this.dismissDialog();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Fallback when show fails. It sets DialogFragment's private flags to the values show would
     * set, then adds the fragment with commitAllowingStateLoss so it still works after state is
     * saved. If a field lookup fails, the error is logged and the add still runs.
     */
    public void showByReflection(FragmentManager fragmentManager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setUpdateCallback(UpdateDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears the flag before dismissing, and allows state loss so it can be called after the host
     * saved its state.
     */
    public void dismissDialog() {
        shown = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes any earlier add of this instance before showing. Any exception from either step
     * sends the call to showByReflection.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showByReflection(manager, tag);
        }
    }

    /**
     * updateInfo is stored after show is requested. It is read in onCreateView, initViews and
     * onResume, not here.
     */
    public void showWithInfo(FragmentManager fragmentManager, String tag, UpdateInfoBean updateInfo) {
        show(fragmentManager, tag);
        this.updateInfo = updateInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Text is filled only when both version name and message are present, e.g. a version name
        // of 2.1 shows "v2.1".
        if (updateInfo != null && updateInfo.getVersionname() != null && updateInfo.getMessage() != null) {
            versionView.setText("v"+updateInfo.getVersionname());
            descriptionView.setText(""+updateInfo.getMessage());
        }
    }
}
