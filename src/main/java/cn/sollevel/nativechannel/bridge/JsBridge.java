/*
 * Object exposed to the page's JavaScript. Its @JavascriptInterface methods are called on the
 * WebView's bridge thread, not the UI thread. Each method moves its work to the UI thread with
 * runOnUiThread; alipayPay instead runs on a new thread and comes back through messageHandler.
 * Results reach the page as loadUrl("javascript:fn(json)") calls: ad events go to
 * loadAdResultCallback, SDK init to initCallback, payment to alipayResultCallback and face checks
 * to loadZIMCallback. The listener and runnable classes reach back through the public activity and
 * webView fields. The splash ad differs: a listener is registered in SplashListenerHolder and
 * SplashActivity is started.
 */
package cn.sollevel.nativechannel.bridge;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cj.mobile.CJFullScreenVideo;
import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;
import cj.mobile.CJRewardVideo;
import cj.mobile.CJTask;

import cn.sollevel.nativechannel.SplashActivity;
import cn.sollevel.nativechannel.VideoContentActivity;
import cn.sollevel.nativechannel.face.VerifyCallback;
import cn.sollevel.nativechannel.face.VerifyResultListener;
import cn.sollevel.nativechannel.face.VerifyState;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    /**
     * Target of every javascript: callback sent by this bridge and its listeners.
     */
    public WebView webView;
    /**
     * Activity used to hop onto the UI thread, to start activities and as the context for the
     * SDKs.
     */
    public AppCompatActivity activity;
    public JsBridge(AppCompatActivity activity, WebView webView) {
        this.activity=activity;
        this.webView=webView;
    }

    /**
     * 派发广告事件
     * @param activity
     * @param jsonObject
     */
    public void dispatchAdEvent(AppCompatActivity activity, JSONObject jsonObject){
        // Listener callbacks may arrive on any thread, and WebView calls belong on the UI thread,
        // so the call is posted there. If the caller is already on the UI thread, the call runs at
        // once. The activity argument is only used for that hop. For example,
        // {"eventType":"onClick","adType":"splash"} becomes
        // javascript:loadAdResultCallback({"eventType":"onClick","adType":"splash"}).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:loadAdResultCallback("+ jsonObject +")");
            }
        });
    }
    /***
     * 在主线程接收支付结果
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1, the payment result from alipayPay, is handled; any other what value
            // is ignored.
            switch (msg.what) {
                case 1:
                    // The raw Map returned by payV2; new JSONObject(map) turns its entries into
                    // the JSON sent to the page.
                    Map result = (Map) msg.obj;
                    // handleMessage already runs on the main looper, so runOnUiThread runs this
                    // runnable at once.
                    activity.runOnUiThread(new AlipayResultRunnable(JsBridge.this,new JSONObject(result)));
                    break;
            }
        };
    };
    /**
     * 支付宝支付
     * @param orderInfo
     */
    @JavascriptInterface
    public void alipayPay(final String orderInfo) {
        // payV2 returns only once the payment flow has a result, so it runs on a thread of its
        // own, and the Map goes back to the main thread as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };
        // A new thread is started for each call, so overlapping payments each report back in the
        // order they finish.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /***
     * SDK 初始化(CAJ)
     * @param appId
     */
    @JavascriptInterface
    public void cjInit(String appId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("aa",appId);
                // Init gets the Application context; success or failure comes back through
                // SdkInitListener to the page's initCallback.
                CJMobileAd.init(activity.getApplication(), appId, new SdkInitListener(JsBridge.this));

            }
        });



    }

    /**
     * 展示插屏（CAJ）
     * @param adId
     */
    @JavascriptInterface
    public void cjLoadAnShowInterstitialAd(String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh ad object is created for each call and handed to its own listener, which
                // shows it on load; the bridge keeps no reference to it.
                CJInterstitial interstitial = new CJInterstitial();
                interstitial.loadAd(activity,adId,new InterstitialAdListener(JsBridge.this, interstitial));
            }
        });

    }
    /***
     * 展示全屏视频（CAJ）
     * @param adId
     */
    @JavascriptInterface
    public void cjLoadAnShowFullscreenVideoAd(String adId) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CJFullScreenVideo fullScreenVideo = new CJFullScreenVideo();
                // Same pattern as the interstitial: one new video per call, shown by
                // FullScreenVideoAdListener once it has loaded.
                fullScreenVideo.loadAd(activity, adId, new FullScreenVideoAdListener(JsBridge.this, fullScreenVideo));
            }
        });
    }

    /**
     * 展示激励广告（CAJ）
     * @param adId
     * @param userId
     */
    @JavascriptInterface
    public void cjLoadAnShowRewardVideoAd(String adId,String userId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CJRewardVideo rewardVideo = new CJRewardVideo();
                // The user id is set before loadAd so that it applies to this load; the reward
                // arrives later as an onReward event that carries a requestId.
                rewardVideo.setUserId(userId);
                rewardVideo.loadAd(activity, adId, new RewardVideoAdListener(JsBridge.this,rewardVideo));

            }
        });
    }

    /**
     * 展示开屏广告（CAJ）
     * @param adId
     */
    @JavascriptInterface
    public void cjLoadAnShowSplashAd(String adId) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The holder is a single static slot, so this replaces any earlier registration.
                // SplashActivityListener forwards the splash callbacks to it, and they reach this
                // bridge's page as events with adType "splash".
                SplashListenerHolder.splashListener = new SplashAdListener(JsBridge.this);
                Intent intent = new Intent(activity, SplashActivity.class);
                // The ad id reaches SplashActivity as the "id" extra.
                intent.putExtra("id", adId);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * 展示任务悬浮区（CAJ）
     * @param id
     */
    @JavascriptInterface
    public void cjLoadAnShowTaskWallHour(String id) {
        // The four task wall methods each create a CJTask and open one screen for the given id;
        // nothing is reported back to the page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CJTask task = new CJTask();
                task.showFastArea(activity, id);
            }
        });
    }
    /**
     * 展示任务首页（CAJ）
     * @param id
     */
    @JavascriptInterface
    public void cjLoadAnShowTaskWallMain(String id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CJTask task = new CJTask();
                task.showMain(activity, id);
            }
        });

    }
    /**
     * 展示任务个人中心（CAJ）
     * @param id
     */
    @JavascriptInterface
    public void cjLoadAnShowTaskWallMine(String id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CJTask task = new CJTask();
                task.showMine(activity, id);
            }
        });
    }
    /**
     * 展示任务排行（CAJ）
     * @param id
     */
    @JavascriptInterface
    public void cjLoadAnShowTaskWallRank(String id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CJTask task = new CJTask();
                task.showRankList(activity, id);
            }
        });
    }
    /**
     * 展示 视频列表（CAJ）
     * @param id
     */
    @JavascriptInterface
    public void cjLoadAnShowVideoContent(String id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, VideoContentActivity.class);
                // The content id reaches VideoContentActivity as the "id" extra.
                intent.putExtra("id", id);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * 清空缓存
     */
    @JavascriptInterface
    public void clearCache() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true also removes the cache files on disk, not only the in-memory cache.
                webView.clearCache(true);
            }
        });

    }

    /**
     * 人脸识别(ZIM 获取设备信息）
     */
    @JavascriptInterface
    public void zimGetInfo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
// 调用接口换取metaInfos
                String metaInfos = ZIMFacade.getMetaInfos(activity);
                // The device info goes back as {"eventType":"getInfo","metaInfo":...} to
                // loadZIMCallback.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("eventType","getInfo");
                    jsonObject.put("metaInfo",metaInfos);
                    // This already runs on the UI thread, so the posted runnable executes at once.
                    activity.runOnUiThread(new ZimCallbackRunnable(JsBridge.this,jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 人脸识别(ZIM 初始化）
     */
    @JavascriptInterface
    public void zimInit() {
        // zimInit installs the face SDK on the UI thread and sends nothing back to the page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(Looper.getMainLooper() == Looper.myLooper())
                    Log.e("aaaaaa","主线程");
                ZIMFacade.install(activity);
            }
        });
    }

    /**
     * 人脸识别(ZIM 验证）
     * @param verifyInfo
     */
    @JavascriptInterface
    public void zimVerify(String verifyInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each verification gets a fresh VerifyState, passed to VerifyResultListener along
                // with the callback.
                VerifyState verifyState = new VerifyState();

                // The callback tags the result with eventType "verify" and delivers it to
                // loadZIMCallback; if tagging throws, the object is still delivered without the
                // tag.
                VerifyCallback verifyCallback=new VerifyCallback() {

                    @Override
                    public void callback(JSONObject jsonObject) {
                        try {
                            jsonObject.put("eventType","verify");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        activity.runOnUiThread(new ZimCallbackRunnable(JsBridge.this,jsonObject));
                    }
                };
                // The listener turns the SDK's verify outcome into the JSONObject passed to the
                // callback above.
                ZIMFacadeBuilder.create(activity).verify(verifyInfo, true, null, new VerifyResultListener(verifyState, verifyCallback));
            }
        });
    }
}
