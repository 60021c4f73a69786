/*
 * Delivers the ad SDK's init outcome, such as {"result":true,"msg":...}, to the page by calling
 * the JavaScript function initCallback with the object's JSON text.
 */
package cn.sollevel.nativechannel.bridge;

import org.json.JSONObject;

/***
 * SDK 初始化回调
 */
  public class InitResultRunnable implements Runnable {
    public final JSONObject result;
    public final JsBridge bridge;
    public InitResultRunnable(JsBridge bridge,JSONObject result) {
        this.bridge = bridge;
        this.result = result;
    }
    @Override
     public void run() {
        bridge.webView.loadUrl("javascript:initCallback("+ result +")");
    }
 }
