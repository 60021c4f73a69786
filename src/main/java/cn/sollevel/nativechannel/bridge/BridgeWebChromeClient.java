package cn.sollevel.nativechannel.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.sollevel.nativechannel.MainActivity;

public class BridgeWebChromeClient extends  WebChromeClient{
    public final MainActivity activity;
    public BridgeWebChromeClient(MainActivity activity) {
        this.activity = activity;
     }
    @Override
     public void onProgressChanged(WebView webView, int newProgress) {
          super.onProgressChanged(webView, newProgress);
     }

    @Override
     public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
         //获取文件回调接口
        activity.filePathCallback = valueCallback;
         //启动选择文件窗口
         Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
         intent.addCategory(Intent.CATEGORY_OPENABLE);
         intent.setType("image/*");
         // Request code 100 tags the chooser result that the activity receives for this request.
         activity.startActivityForResult(Intent.createChooser(intent,"Image Chooser"),100);
         // Returning true tells the WebView the chooser is handled here, so the callback stored on
         // the activity must be answered later.
         return true;
     }
}
