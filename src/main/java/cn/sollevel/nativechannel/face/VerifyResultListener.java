/*
 * When the face SDK gives a result, response records the code and reason in the shared
 * VerifyState, which decides passed. It then builds the JSON from that state rather than from the
 * response, so passed follows VerifyState's single rule, and it hands the JSON to the callback.
 */
package cn.sollevel.nativechannel.face;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMResponse;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * ZIM 认证结果：记入 VerifyState 并交给 VerifyCallback
 */
public class VerifyResultListener implements ZIMCallback {
    public final VerifyState state;
    public final VerifyCallback callback;

    public VerifyResultListener(VerifyState state, VerifyCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public boolean response(ZIMResponse response) {
        state.record(response.code, response.reason);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", state.code);
            jsonObject.put("reason", state.reason);
            jsonObject.put("passed", state.passed);
        } catch (JSONException e) {
            // If a put fails, the callback still runs with whatever fields were already set.
            e.printStackTrace();
        }
        callback.callback(jsonObject);
        // 返回 true 由 SDK 关闭认证页面
        return true;
    }
}
