/*
 * Delivers an Alipay payment result to the page by calling the JavaScript function
 * alipayResultCallback, with the result object's JSON text pasted in as its argument.
 */
package cn.sollevel.nativechannel.bridge;

import org.json.JSONObject;

/***
 * 支付宝支付回调
 */
 public class AlipayResultRunnable implements Runnable{
    public final JSONObject result;
    public final JsBridge bridge;
    public AlipayResultRunnable(JsBridge bridge,JSONObject result) {
        this.bridge=bridge;
        this.result=result;
     }
      @Override
      public void run() {
         bridge.webView.loadUrl("javascript:alipayResultCallback("+ result +")");
     }
  }
