/*
 * Turns splash ad callbacks into JSON events with adType "splash" and sends them through
 * JsBridge.dispatchAdEvent to loadAdResultCallback. JsBridge.cjLoadAnShowSplashAd registers one of
 * these in SplashListenerHolder. SplashActivityListener forwards its own callbacks here, so this
 * class only reports events and does not show or close anything. onError adds code and msg, and a
 * JSONException only gets printed.
 */
package cn.sollevel.nativechannel.bridge;

import cj.mobile.listener.CJSplashListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏广告回调
 */
 public class SplashAdListener implements CJSplashListener {
    public final JsBridge bridge;
    public SplashAdListener(JsBridge bridge) {
        this.bridge=bridge;
    }
    @Override
     public void onClick() {
          JSONObject jsonObject = new JSONObject();
         try {
              jsonObject.put("eventType", "onClick");
              jsonObject.put("adType", "splash");
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
        } catch (JSONException e) {
               e.printStackTrace();
           }

    }
    /**
     * Closing is only reported; whether SplashActivity finishes is decided by
     * SplashActivityListener.
     */
    @Override
     public void onClose() {
         JSONObject jsonObject = new JSONObject();
         try {
            jsonObject.put("eventType", "onClose");
            jsonObject.put("adType", "splash");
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
             jsonObject.put("adType", "splash");
             // For example, onError("404","no ad") sends
             // {"eventType":"onError","adType":"splash","code":"404","msg":"no ad"}.
             jsonObject.put("code", err);
             jsonObject.put("msg", msg);
             bridge.dispatchAdEvent(bridge.activity,jsonObject);
         } catch (JSONException e) {
             e.printStackTrace();
         }
     }
     @Override
     public void onLoad() {
         // Loading is only reported; the ad itself is shown by SplashActivityListener.onLoad.
         JSONObject jsonObject = new JSONObject();
         try {
             jsonObject.put("eventType", "onLoad");
             jsonObject.put("adType", "splash");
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
             jsonObject.put("adType", "splash");
             bridge.dispatchAdEvent(bridge.activity,jsonObject);
         } catch (JSONException e) {
            e.printStackTrace();
         }
     }
  }
