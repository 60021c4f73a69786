/*
 * Checks MainActivity's wiring and the clients and bridge it installs. One test covers the page,
 * JavaScript, bridge and clients, one routes URLs by scheme, and one makes two file-chooser round
 * trips through onActivityResult. The last checks that clearCache also clears disk files. Each
 * test uses the activity and bridge that AppHost.start prepared.
 */
package cn.sollevel.nativechannel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import cn.sollevel.nativechannel.bridge.BridgeWebChromeClient;
import cn.sollevel.nativechannel.bridge.BridgeWebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

public class AppTest extends AppHost {
    @Test
    public void startShowsThePageWithTheBridge() {
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals(activity.getString(R.string.page_url), webView.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertSame(activity.webView, bridge.webView);
        assertTrue(webView.getWebViewClient() instanceof BridgeWebViewClient);
        assertTrue(webView.getWebChromeClient() instanceof BridgeWebChromeClient);
    }

    @Test
    public void httpStaysInTheWebViewOtherSchemesGoToTheSystem() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // An https URL stays in the WebView: it returns false and starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any other scheme returns true and is handed to the system as ACTION_VIEW with the same
        // Uri.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "alipays://platformapi/startapp"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("alipays://platformapi/startapp"), intent.getData());
    }

    @Test
    public void chosenFilesReachThePageAndCancelGivesNull() {
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        List<Uri[]> received = new ArrayList<>();
        ValueCallback<Uri[]> callback = received::add;
        Uri image = Uri.parse("content://media/external/images/1");

        assertTrue(client.onShowFileChooser(activity.webView, callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());
        // Feeding the result back goes through onActivityResult, which must send a one-element
        // array and clear the pending callback.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, received.get(0));
        assertNull(activity.filePathCallback);

        // The second round cancels with no data, so null arrives as the second value.
        client.onShowFileChooser(activity.webView, callback, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, received.size());
        assertNull(received.get(1));
    }

    @Test
    public void clearCacheClearsTheWebViewCache() {
        bridge.clearCache();
        // Both flags together show clearCache(true) was called.
        assertTrue(shadowOf(activity.webView).wasClearCacheCalled());
        assertTrue(shadowOf(activity.webView).didClearCacheIncludeDiskFiles());
    }
}
