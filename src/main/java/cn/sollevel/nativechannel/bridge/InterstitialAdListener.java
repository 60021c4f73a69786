/*
 * Turns the callbacks of one interstitial ad into JSON events with adType "interstitial", sent
 * through JsBridge.dispatchAdEvent to loadAdResultCallback. JsBridge.cjLoadAnShowInterstitialAd
 * creates one listener for each CJInterstitial it loads. The listener keeps that ad so it can show
 * it as soon as it has loaded. onError adds code and msg; a JSONException only gets printed, and
 * that event is not sent.
 */
package cn.sollevel.nativechannel.bridge;

import cj.mobile.CJInterstitial;
import cj.mobile.listener.CJInterstitialListener;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdListener implements CJInterstitialListener {
    public final JsBridge bridge;
    /**
     * The ad this listener was created for; onLoad calls showAd on it.
     */
    public final CJInterstitial interstitial;
    public InterstitialAdListener(JsBridge bridge, CJInterstitial interstitial) {
        this.bridge=bridge;
        this.interstitial=interstitial;
    }

    @Override
     public void onClick() {
          JSONObject jsonObject = new JSONObject();
         try {
              jsonObject.put("eventType", "onClick");
              jsonObject.put("adType", "interstitial");
             bridge.dispatchAdEvent(bridge.activity,jsonObject);
         } catch (JSONException e) {
              e.printStackTrace();
          }
    }

    @Override
     public void onClose() {
         JSONObject jsonObject = new JSONObject();
         try {
             jsonObject.put("eventType", "onClose");
             jsonObject.put("adType", "interstitial");
             bridge.dispatchAdEvent(bridge.activity,jsonObject);
         } catch (JSONException e) {
             e.printStackTrace();
        }

    }

    @Override
    public void onError(String err, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onError");
            jsonObject.put("adType", "interstitial");
            // For example, onError("1001","no fill") sends
            // {"eventType":"onError","adType":"interstitial","code":"1001","msg":"no fill"}; a
            // null value leaves its key out.
            jsonObject.put("code", err);
            jsonObject.put("msg", msg);
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
         }


    }

    @Override
     public void onLoad() {
        // Unlike the video listeners, this one shows the ad before it dispatches the onLoad event,
        // so the page's onLoad is queued after showAd has already been called.
        interstitial.showAd(bridge.activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onLoad");
            jsonObject.put("adType", "interstitial");
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
        } catch (JSONException e) {
             e.printStackTrace();
        }
    }

    @Override
     public void onShow() {
          JSONObject jsonObject = new JSONObject();
          try {
              jsonObject.put("eventType", "onShow");
              jsonObject.put("adType", "interstitial");
              bridge.dispatchAdEvent(bridge.activity,jsonObject);
          } catch (JSONException e) {
            e.printStackTrace();
          }
     }

}
