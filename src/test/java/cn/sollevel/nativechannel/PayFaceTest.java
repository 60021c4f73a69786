/*
 * Checks the payment and face bridge methods against the placeholder SDKs, and the passed rule of
 * VerifyResultListener on its own. The payment answer comes from a worker thread, so that test
 * polls for it. The ZIM tests read loadZIMCallback in order: getInfo returns metaInfo, and verify
 * returns the placeholder's codes for a given id and for an empty one.
 */
package cn.sollevel.nativechannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.sollevel.nativechannel.face.VerifyResultListener;
import cn.sollevel.nativechannel.face.VerifyState;

import com.alipay.face.api.ZIMResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class PayFaceTest extends AppHost {
    @Test
    public void alipayPayAnswersThePageFromTheWorker() throws Exception {
        bridge.alipayPay("out_trade_no=1&total_amount=0.01");
        // Polls for up to 5 seconds; each sent call also idles the main looper so posted answers
        // arrive.
        long end = System.currentTimeMillis() + 5000;
        while (sent("alipayResultCallback").isEmpty() && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertEquals("6001", sent("alipayResultCallback").get(0).getString("resultStatus"));
    }

    @Test
    public void zimGetInfoSendsTheMetaInfo() throws Exception {
        bridge.zimGetInfo();
        JSONObject answer = sent("loadZIMCallback").get(0);
        assertEquals("getInfo", answer.getString("eventType"));
        // metaInfo is a JSON string inside the answer, so it is parsed a second time.
        assertEquals(activity.getPackageName(), new JSONObject(answer.getString("metaInfo")).getString("appPackage"));
    }

    @Test
    public void zimVerifyAnswersThePage() throws Exception {
        // zimInit comes before verify. The placeholder answers 2006 (not passed) for a certify id
        // and 1001 for an empty one.
        bridge.zimInit();
        bridge.zimVerify("certify-1");
        bridge.zimVerify("");
        List<JSONObject> sent = sent("loadZIMCallback");
        assertEquals("verify", sent.get(0).getString("eventType"));
        assertEquals(2006, sent.get(0).getInt("code"));
        assertFalse(sent.get(0).getBoolean("passed"));
        assertEquals(1001, sent.get(1).getInt("code"));
    }

    @Test
    public void onlyCode1000Passes() throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        VerifyState state = new VerifyState();
        VerifyResultListener listener = new VerifyResultListener(state, answers::add);
        // Returning true lets the SDK close its page, and code 1000 is the only one that passes.
        assertTrue(listener.response(new ZIMResponse(1000, "ok")));
        assertTrue(state.passed);
        assertTrue(answers.get(0).getBoolean("passed"));
        // The second result overwrites the state, so passed turns false.
        listener.response(new ZIMResponse(1003, "cancelled"));
        assertFalse(state.passed);
        assertEquals(1003, answers.get(1).getInt("code"));
    }
}
