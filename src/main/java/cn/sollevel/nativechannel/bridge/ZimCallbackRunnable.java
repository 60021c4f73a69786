/*
 * Delivers face recognition results, such as the getInfo or verify JSON, to the page by calling
 * the JavaScript function loadZIMCallback with the object's JSON text.
 */
package cn.sollevel.nativechannel.bridge;

import org.json.JSONObject;

/***
 *人脸识别
 */
 public class ZimCallbackRunnable implements Runnable{
    public final JsBridge bridge;
    public final JSONObject result;
     public ZimCallbackRunnable(JsBridge bridge, JSONObject result) {
          this.bridge=bridge;
          this.result=result;
      }
      @Override
      public void run() {
          bridge.webView.loadUrl("javascript:loadZIMCallback("+ result +")");
      }
}
