/* Stand-in for the cj.mobile ad SDK (no registry serves it): fetches no ads, shows a plain placeholder instead. */
package cj.mobile;

import android.app.Activity;

import cj.mobile.listener.CJFullListener;

public class CJFullScreenVideo {
    private String adId;
    private CJFullListener listener;

    public void loadAd(Activity activity, String adId, CJFullListener listener) {
        this.adId = adId;
        this.listener = listener;
        Placeholder.load(adId, listener::onLoad, listener::onError);
    }

    public void showAd(Activity activity) {
        Placeholder.dialog(activity, "Full-screen video ad " + adId, () -> {
            listener.onShow();
            listener.onVideoStart();
        }, listener::onClick, () -> {
            listener.onVideoEnd();
            listener.onClose();
        });
    }
}
