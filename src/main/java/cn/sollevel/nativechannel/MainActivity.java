/*
 * Hosts the app's page in a WebView and connects it to native code. onCreate turns on JavaScript,
 * registers a JsBridge under BRIDGE_NAME, installs the bridge's view and chrome clients, and only
 * then loads the page URL from resources. The interface is added before loadUrl so that the page
 * can see it on its first load. onActivityResult finishes a file choice by giving the pending
 * filePathCallback the picked Uri, or null, and then clearing it.
 */
package cn.sollevel.nativechannel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cn.sollevel.nativechannel.bridge.BridgeWebChromeClient;
import cn.sollevel.nativechannel.bridge.BridgeWebViewClient;
import cn.sollevel.nativechannel.bridge.JsBridge;

/***
 * 主页面：WebView 加载网页，网页通过 JsBridge 调用原生功能
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The global name the page calls the bridge by; the tests look up the bridge object under this
     * name.
     */
    public static final String BRIDGE_NAME = "nativeChannel";
    /**
     * Holds the page's pending file request, or null when no chooser is open; AppTest shows the
     * chrome client fills it before it starts the chooser.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(this, webView), BRIDGE_NAME);
        webView.setWebViewClient(new BridgeWebViewClient(this));
        webView.setWebChromeClient(new BridgeWebChromeClient(this));
        webView.loadUrl(getString(R.string.page_url));
    }

    /***
     * 文件选择结果（BridgeWebChromeClient 以请求码 100 启动）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This drops results for other request codes, and any result that arrives after the
        // callback has already been answered.
        if (requestCode != 100 || filePathCallback == null)
            return;
        // Cancelling, or a result that carries no data, gives a null uri.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        // Null tells the WebView that the choice was cancelled.
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Clearing it makes sure a request is answered only once.
        filePathCallback = null;
    }
}
