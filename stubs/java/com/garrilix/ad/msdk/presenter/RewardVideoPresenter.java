// Stand-in for the reward-video ad presenter (ads are not rebuilt): it shows no ad, so no
// RewardVideoEvent follows; each load tells the listener at once that there is none.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class RewardVideoPresenter {
    /** What became of a load: the video was watched to its reward, or there was none to show. */
    public interface Listener {
        void onReward();

        void onNoAd(String message);
    }

    private static final RewardVideoPresenter INSTANCE = new RewardVideoPresenter();
    private Listener listener;

    private RewardVideoPresenter() {
    }

    public static RewardVideoPresenter getInstance(Context context) {
        return INSTANCE;
    }

    public void setAdInfo(int position, String extra, String extra2) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd(int adId, Activity activity) {
        Log.i("RewardVideoPresenter", "no reward video here (ad " + adId + ")");
        if (listener != null) listener.onNoAd("暂无视频广告，请稍后再试");
    }
}
