/* Stand-in for the cj.mobile ad SDK (no registry serves it): fetches no ads, shows a plain placeholder instead. */
package cj.mobile;

import android.app.Activity;

import cj.mobile.listener.CJInterstitialListener;

public class CJInterstitial {
    private String adId;
    private CJInterstitialListener listener;

    public void loadAd(Activity activity, String adId, CJInterstitialListener listener) {
        this.adId = adId;
        this.listener = listener;
        Placeholder.load(adId, listener::onLoad, listener::onError);
    }

    public void showAd(Activity activity) {
        Placeholder.dialog(activity, "Interstitial ad " + adId, listener::onShow, listener::onClick, listener::onClose);
    }
}
