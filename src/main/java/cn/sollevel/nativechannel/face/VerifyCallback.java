/*
 * Takes the code, reason and passed JSON that VerifyResultListener builds.
 */
package cn.sollevel.nativechannel.face;

import org.json.JSONObject;

/***
 * 人脸识别结果回调
 */
public interface VerifyCallback {
    void callback(JSONObject jsonObject);
}
