/* Stand-in for the cj.mobile ad SDK (no registry serves it): fetches no ads, shows a plain placeholder instead. */
package cj.mobile;

import android.app.Activity;

import cj.mobile.listener.CJRewardListener;

public class CJRewardVideo {
    private String adId;
    private String userId;
    private CJRewardListener listener;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAd(Activity activity, String adId, CJRewardListener listener) {
        this.adId = adId;
        this.listener = listener;
        Placeholder.load(adId, listener::onLoad, listener::onError);
    }

    public void showAd(Activity activity) {
        Placeholder.dialog(activity, "Reward video ad " + adId, () -> {
            listener.onShow();
            listener.onVideoStart();
        }, listener::onClick, () -> {
            listener.onVideoEnd();
            listener.onReward(userId + "-" + adId + "-" + System.currentTimeMillis());
            listener.onClose();
        });
    }
}
