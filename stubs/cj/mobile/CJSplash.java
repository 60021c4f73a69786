/* Stand-in for the cj.mobile ad SDK (no registry serves it): fetches no ads, shows a plain placeholder instead. */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cj.mobile.listener.CJSplashListener;

public class CJSplash {
    /** How long the placeholder stays before it closes itself. */
    public static final long SHOW_MILLIS = 3000;
    private String adId;
    private CJSplashListener listener;

    public void loadAd(Activity activity, String adId, CJSplashListener listener) {
        this.adId = adId;
        this.listener = listener;
        Placeholder.load(adId, listener::onLoad, listener::onError);
    }

    public void showAd(ViewGroup container) {
        container.addView(Placeholder.view(container.getContext(), "Splash ad " + adId, listener::onClick));
        listener.onShow();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onClose, SHOW_MILLIS);
    }
}
