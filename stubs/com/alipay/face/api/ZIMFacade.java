/* Stand-in for Alipay's ZIM face verification SDK (no registry serves it): has no camera or server, so it never passes a face. */
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;

import java.util.Map;

import org.json.JSONObject;

public class ZIMFacade {
    /** ZIM's codes: system error, and not passed. */
    public static final int CODE_ERROR = 1001, CODE_NOT_PASSED = 2006;
    private static boolean installed;

    public static void install(Context context) {
        installed = true;
    }

    public static String getMetaInfos(Context context) {
        return new JSONObject(Map.of("deviceModel", Build.MODEL, "osVersion", Build.VERSION.RELEASE,
                "appPackage", context.getPackageName())).toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        if (!installed)
            callback.response(new ZIMResponse(CODE_ERROR, "not installed"));
        else if (certifyId == null || certifyId.isEmpty())
            callback.response(new ZIMResponse(CODE_ERROR, "certifyId is empty"));
        else
            callback.response(new ZIMResponse(CODE_NOT_PASSED, "no camera on this device"));
    }
}
