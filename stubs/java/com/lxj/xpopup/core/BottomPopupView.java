// Stand-in for XPopup's bottom popup (not served): the content spans the width at the screen's bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int popupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int defaultPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
