/*
 * Listener for the splash ad shown inside SplashActivity. Each callback is first forwarded to
 * SplashListenerHolder.splashListener, if one is set, so the page started by JsBridge also hears
 * it. It then drives the activity through its public splash, container and clicked fields: it
 * shows the ad once loaded, finishes on error, and on close finishes only if the ad was not
 * clicked.
 */
package cn.sollevel.nativechannel.bridge;

import android.util.Log;

import cj.mobile.listener.CJSplashListener;

import cn.sollevel.nativechannel.SplashActivity;

/**
 * 开屏页的广告回调，同时转发给 SplashListenerHolder 中登记的监听
 */
public class SplashActivityListener implements CJSplashListener {
    public final SplashActivity activity;

    public SplashActivityListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // The holder is static and may still be empty if the activity was started without
        // JsBridge, so every forward checks for null first.
        if (SplashListenerHolder.splashListener!=null)
            SplashListenerHolder.splashListener.onClick();
        Log.e("aaaa", "onClick");
       // Records the click so that onClose does not finish the activity.
       activity.clicked = true;
    }

    @Override
    public void onClose() {
        if (SplashListenerHolder.splashListener!=null)
            SplashListenerHolder.splashListener.onClose();
       // After a click the activity is left open when the ad closes; when it finishes is then up
       // to SplashActivity itself.
       if (!activity.clicked)
           activity.finish();
        Log.e("aaaa", "onClose");
     }

    @Override
    public void onError(String err, String msg) {
        if (SplashListenerHolder.splashListener!=null)
            SplashListenerHolder.splashListener.onError(err,msg);
         // On error the screen is closed right away, after the error has been forwarded.
         activity.finish();
     }

    @Override
     public void onLoad() {
        if (SplashListenerHolder.splashListener!=null)
            SplashListenerHolder.splashListener.onLoad();
        // The loaded ad is placed into the activity's container view; without this call the splash
        // would never appear.
        activity.splash.showAd(activity.container);
    }

    @Override
    public void onShow() {
        if (SplashListenerHolder.splashListener!=null)
            SplashListenerHolder.splashListener.onShow();
    }
}
