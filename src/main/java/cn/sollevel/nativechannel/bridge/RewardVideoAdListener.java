/*
 * Turns the callbacks of one reward video ad into JSON events with adType "rewardVideo",
 * dispatched through JsBridge.dispatchAdEvent to loadAdResultCallback.
 * JsBridge.cjLoadAnShowRewardVideoAd creates one listener per load and pairs it with the
 * CJRewardVideo whose user id it has already set. onLoad shows that video right after reporting
 * the load. onReward passes on the SDK's requestId, and onError passes on code and msg.
 * JSONExceptions only get printed, and that event is then not sent.
 */
package cn.sollevel.nativechannel.bridge;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoAdListener implements CJRewardListener {
    /**
     * The ad this listener was created with; onLoad shows exactly this instance.
     */
    public final CJRewardVideo video;
    public final JsBridge bridge;

    public RewardVideoAdListener(JsBridge bridge, CJRewardVideo video) {
        this.bridge=bridge;
        this.video=video;
    }
    @Override
     public void onClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "onClick");
            jsonObject.put("adType", "rewardVideo");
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
            jsonObject.put("adType", "rewardVideo");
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
            jsonObject.put("adType", "rewardVideo");
            // For example, onError("-1","timeout") sends
            // {"eventType":"onError","adType":"rewardVideo","code":"-1","msg":"timeout"}; a null
            // value drops its key.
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
            jsonObject.put("adType", "rewardVideo");
            bridge.dispatchAdEvent(bridge.activity,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ad is shown after the onLoad event has been handed off, and showAd still runs if
        // building that event threw.
        video.showAd(bridge.activity);
      }

    @Override
     public void onReward(String requestId) {
          JSONObject jsonObject = new JSONObject();
         try {
             jsonObject.put("eventType", "onReward");
             jsonObject.put("adType", "rewardVideo");
             // The SDK's requestId is passed on unchanged so the page can tell rewards apart; a
             // null id leaves the key out.
             jsonObject.put("requestId", requestId);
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
            jsonObject.put("adType", "rewardVideo");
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
            jsonObject.put("adType", "rewardVideo");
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
             jsonObject.put("adType", "rewardVideo");
             bridge.dispatchAdEvent(bridge.activity,jsonObject);
         } catch (JSONException e) {
             e.printStackTrace();
        }
     }
   }
