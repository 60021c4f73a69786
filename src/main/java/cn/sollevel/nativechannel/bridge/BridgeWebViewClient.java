/*
 * Decides where page navigation goes. Any URL whose text starts with "http" (which also covers
 * https) stays in the WebView. Every other scheme is sent to the system as an ACTION_VIEW intent
 * from MainActivity.
 */
package cn.sollevel.nativechannel.bridge;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sollevel.nativechannel.MainActivity;

public class BridgeWebViewClient extends WebViewClient {
    public final MainActivity activity;
    public BridgeWebViewClient(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // 非 http(s) 链接交给系统处理
        if(!url.startsWith("http")){
            // If no app can open the link, the exception is dropped and the page stays where it
            // was.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The two flags are separate bits, so adding them gives the same value as OR-ing
                // them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK+Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                activity.startActivity(intent);
             } catch (Exception e) {
                }
             // The URL counts as handled even when starting the intent failed, so the WebView
             // never tries to load a non-http link itself.
             return  true;
        }else{
            // false lets the WebView load the http(s) URL as usual.
            return  false;
        }
    }
}
