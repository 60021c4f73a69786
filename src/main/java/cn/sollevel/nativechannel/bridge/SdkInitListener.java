/*
 * Receives the ad SDK's init outcome and sends {"result":boolean,"msg":string} through
 * InitResultRunnable to the page's initCallback. Posting through runOnUiThread keeps the WebView
 * call on the UI thread whichever thread the SDK calls back on.
 */
package cn.sollevel.nativechannel.bridge;

import cj.mobile.listener.CJInitListener;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * Init 初始化回调
 */
 public class SdkInitListener implements CJInitListener {
    public final JsBridge bridge;
    public SdkInitListener(JsBridge bridge) {
        this.bridge = bridge;
    }
    @Override
     public void initFailed(String err) {
        JSONObject jsonObject = new JSONObject();
        try {
            // On failure, result is false and msg is the SDK's error text; a null err drops the
            // msg key.
            jsonObject.put("result",false);
            jsonObject.put("msg",err);
            bridge.activity.runOnUiThread(new InitResultRunnable(bridge, jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
     public void initSuccess() {
        JSONObject jsonObject = new JSONObject();
        try {
            // On success, result is true and msg is a fixed message.
            jsonObject.put("result",true);
            jsonObject.put("msg","初始化成功");
            bridge.activity.runOnUiThread(new InitResultRunnable(bridge, jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
  }
