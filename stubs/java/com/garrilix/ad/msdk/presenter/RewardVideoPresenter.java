// Stand-in for the reward-video ad presenter (ads are not rebuilt): it shows no ad, so no
// RewardVideoEvent follows.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class RewardVideoPresenter {
    private static final RewardVideoPresenter INSTANCE = new RewardVideoPresenter();

    private RewardVideoPresenter() {
    }

    public static RewardVideoPresenter getInstance(Context context) {
        return INSTANCE;
    }

    public void setAdInfo(int position, String extra, String extra2) {
    }

    public void setListener(Object listener) {
    }

    public void loadAd(int adId, Activity activity) {
        Log.i("RewardVideoPresenter", "no reward video here (ad " + adId + ")");
    }
}
