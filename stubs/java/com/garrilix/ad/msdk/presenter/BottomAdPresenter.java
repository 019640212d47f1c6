// Stand-in for the ad service's bottom banner (not rebuilt): shows no ad, only logs the request.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class BottomAdPresenter {
    private int slotType;
    private String slotName = "";

    public BottomAdPresenter(Activity activity) {
    }

    public void setSlot(int type, String name) {
        slotType = type;
        slotName = name;
    }

    /** Leaves the container empty. */
    public void show(ViewGroup container, Activity activity) {
        Log.i("BottomAdPresenter", "no ad for slot " + slotType + " " + slotName);
    }
}
