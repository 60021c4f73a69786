/*
 * Base for the Robolectric tests. Before each test it builds MainActivity through setup and
 * fetches the JsBridge registered under BRIDGE_NAME. A WebView shadow records each URL passed to
 * loadUrl. sent parses the javascript: calls back into JSON, and events filters the ad events by
 * adType. The record is static and shared by every WebView, so start clears it first.
 */
package cn.sollevel.nativechannel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import cn.sollevel.nativechannel.bridge.JsBridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Starts MainActivity and reads back every javascript: callback that the app sends to its page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.RecordingWebView.class)
public abstract class AppHost {
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so it keeps URLs across tests until start clears it.
         */
        static final List<String> URLS = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            URLS.add(url);
            // The super call keeps ShadowWebView's last-loaded URL, which the tests also read.
            super.loadUrl(url);
        }
    }

    protected MainActivity activity;
    protected JsBridge bridge;

    @Before
    public void start() {
        RecordingWebView.URLS.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = (JsBridge) shadowOf(activity.webView).getJavascriptInterface(MainActivity.BRIDGE_NAME);
    }

    /** The JSON arguments of each call of the page's callback, in order. */
    protected List<JSONObject> sent(String callback) throws JSONException {
        // Runs anything posted to the main looper before the list is read.
        shadowOf(getMainLooper()).idle();
        String prefix = "javascript:" + callback + "(";
        List<JSONObject> list = new ArrayList<>();
        for (String url : RecordingWebView.URLS)
            if (url.startsWith(prefix))
                list.add(new JSONObject(url.substring(prefix.length(), url.length() - 1)));
        return list;
    }

    /** The eventTypes of the ad events of one adType that reached the page. */
    protected List<String> events(String adType) throws JSONException {
        List<String> list = new ArrayList<>();
        // Skips events of other ad types; an event without adType throws.
        for (JSONObject event : sent("loadAdResultCallback"))
            if (event.getString("adType").equals(adType))
                list.add(event.getString("eventType"));
        return list;
    }
}
