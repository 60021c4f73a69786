/*
 * Drives each ad method of the bridge through the placeholder ad SDK, calling it as the page
 * would, and checks what reaches the page. Events are read back in order through AppHost's sent
 * and events. Dialog ads are finished by dismissing the latest AlertDialog, which fires their
 * closing events. Splash ads run in a SplashActivity built from the intent the bridge started, and
 * close when the main looper is advanced by the placeholder's show time.
 */
package cn.sollevel.nativechannel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cj.mobile.CJSplash;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdTest extends AppHost {
    /**
     * Idles the main looper so that a dialog posted there is on screen, checks that it is showing,
     * and returns the text of its single TextView placeholder.
     */
    private static String shownText() {
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) shadowOf(dialog).getView()).getText().toString();
    }

    /**
     * Builds the activity with the very intent the bridge started, so its "id" extra reaches
     * onCreate.
     */
    private ActivityController<SplashActivity> startSplash(String adId) {
        bridge.cjLoadAnShowSplashAd(adId);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    @Test
    public void initAnswersThePage() throws Exception {
        // The first call with an id must report success and the empty id failure; sent keeps the
        // order of the calls.
        bridge.cjInit("app-1");
        bridge.cjInit("");
        List<JSONObject> sent = sent("initCallback");
        assertTrue(sent.get(0).getBoolean("result"));
        assertFalse(sent.get(1).getBoolean("result"));
    }

    @Test
    public void interstitialShowsAndReportsItsEvents() throws Exception {
        bridge.cjLoadAnShowInterstitialAd("ad-1");
        assertTrue(shownText().contains("ad-1"));
        // The tap fires onClick and the dismiss fires onClose, which gives the order that is
        // checked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().performClick();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals(List.of("onLoad", "onShow", "onClick", "onClose"), events("interstitial"));
    }

    @Test
    public void loadErrorReachesThePage() throws Exception {
        // An empty id fails at load, before anything is shown.
        bridge.cjLoadAnShowFullscreenVideoAd("");
        JSONObject event = sent("loadAdResultCallback").get(0);
        assertEquals("onError", event.getString("eventType"));
        assertTrue(event.has("code"));
    }

    @Test
    public void fullscreenVideoReportsItsEvents() throws Exception {
        bridge.cjLoadAnShowFullscreenVideoAd("ad-2");
        // Showing fires onShow and onVideoStart; dismissing fires onVideoEnd and then onClose.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals(List.of("onLoad", "onShow", "onVideoStart", "onVideoEnd", "onClose"), events("fullscreenVideo"));
    }

    @Test
    public void rewardVideoRewardsWithARequestId() throws Exception {
        bridge.cjLoadAnShowRewardVideoAd("ad-3", "user-7");
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals(List.of("onLoad", "onShow", "onVideoStart", "onVideoEnd", "onReward", "onClose"),
                events("rewardVideo"));
        // Index 4 is onReward, the fifth of the six rewardVideo events, because this test sends no
        // other ad events.
        String requestId = sent("loadAdResultCallback").get(4).getString("requestId");
        assertTrue(requestId.contains("user-7") && requestId.contains("ad-3"));
    }

    @Test
    public void splashShowsInItsScreenAndClosesIt() throws Exception {
        SplashActivity splash = startSplash("sp-1").get();
        // The ad view is added to the activity's container.
        assertEquals(1, splash.container.getChildCount());
        // Advancing by SHOW_MILLIS runs the delayed onClose, which must finish the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(CJSplash.SHOW_MILLIS));
        assertEquals(List.of("onLoad", "onShow", "onClose"), events("splash"));
        assertTrue(splash.isFinishing());

        // An empty id fails to load and the screen finishes at once. Its onError is the fourth
        // splash event, after the first run's three.
        assertTrue(startSplash("").get().isFinishing());
        assertEquals("onError", events("splash").get(3));
    }

    @Test
    public void splashAfterAClickClosesWhenTheUserComesBack() throws Exception {
        ActivityController<SplashActivity> controller = startSplash("sp-2");
        controller.get().container.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(CJSplash.SHOW_MILLIS));
        assertEquals(List.of("onLoad", "onShow", "onClick", "onClose"), events("splash"));
        // After a click, onClose alone leaves the screen open; only pause and then resume runs
        // onResume's clicked check.
        assertFalse(controller.get().isFinishing());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void taskWallShowsEachPage() {
        // shownText reads the latest dialog, so each assert sees the page that was just opened.
        bridge.cjLoadAnShowTaskWallHour("t-1");
        assertTrue(shownText().contains("t-1"));
        bridge.cjLoadAnShowTaskWallMain("t-2");
        assertTrue(shownText().contains("t-2"));
        bridge.cjLoadAnShowTaskWallMine("t-3");
        assertTrue(shownText().contains("t-3"));
        bridge.cjLoadAnShowTaskWallRank("t-4");
        assertTrue(shownText().contains("t-4"));
    }

    @Test
    public void videoContentShowsTheFeedForItsId() {
        bridge.cjLoadAnShowVideoContent("v-1");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        VideoContentActivity video = Robolectric.buildActivity(VideoContentActivity.class, intent).setup().get();
        // The first child of the container is the feed placeholder.
        TextView feed = (TextView) ((android.view.ViewGroup) video.findViewById(R.id.container)).getChildAt(0);
        assertTrue(feed.getText().toString().contains("v-1"));
    }
}
