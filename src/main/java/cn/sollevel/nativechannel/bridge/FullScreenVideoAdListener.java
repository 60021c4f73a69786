/*
 * Turns the callbacks of one full-screen video ad into JSON events and forwards each one through
 * JsBridge.dispatchAdEvent to the page's loadAdResultCallback. Each event has the form
 * {"eventType":"onLoad","adType":"fullscreenVideo"}, and onError adds the fields code and msg.
 * JsBridge.cjLoadAnShowFullscreenVideoAd creates one listener per load, together with the
 * CJFullScreenVideo it listens to, so onLoad can show that same ad right away. A JSONException is
 * only printed, and that event is never sent.
 */
package cn.sollevel.nativechannel.bridge;

import cj.mobile.CJFullScreenVideo;
import cj.mobile.listener.CJFullListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenVideoAdListener implements CJFullListener {
     /**
      * Supplies both the activity used for UI-thread dispatch and showing, and the WebView that
      * receives the events.
      */
     public final JsBridge bridge;
     /**
      * The ad instance that this listener was registered with; onLoad shows exactly this ad.
      */
     public final CJFullScreenVideo video;
    public FullScreenVideoAdListener(JsBridge bridge, CJFullScreenVideo video) {
        this.bridge=bridge;
        this.video=video;
    }
     @Override
     public void onClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onClick");
            jsonObject.put("adType", "fullscreenVideo");
            this.bridge.dispatchAdEvent(bridge.activity, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onClose");
            jsonObject.put("adType", "fullscreenVideo");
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
            jsonObject.put("adType", "fullscreenVideo");
            // Both strings come straight from the SDK; in org.json, putting a null value removes
            // the key, so a null code or msg is simply left out of the event.
            jsonObject.put("code", err);
            jsonObject.put("msg", msg);
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
        } catch (JSONException e) {
             e.printStackTrace();
        }
    }

    @Override
     public void onLoad() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onLoad");
            jsonObject.put("adType", "fullscreenVideo");
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ad is shown here, after the onLoad event has been handed off, so load and show
        // happen as one step for the page. showAd still runs if building the event threw.
        video.showAd(bridge.activity);
    }

    @Override
     public void onShow() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onShow");
            jsonObject.put("adType", "fullscreenVideo");
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
         } catch (JSONException e) {
             e.printStackTrace();
          }
     }

    @Override
     public void onVideoEnd() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onVideoEnd");
            jsonObject.put("adType", "fullscreenVideo");
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoStart() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onVideoStart");
            jsonObject.put("adType", "fullscreenVideo");
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
