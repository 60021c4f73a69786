/* Stand-in for Alipay's payment SDK (no registry serves it): makes no payment and always answers unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result codes: order failed, and cancelled by the user. */
    public static final String FAILED = "4000", CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean empty = orderInfo == null || orderInfo.isEmpty();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", empty ? FAILED : CANCELLED);
        result.put("result", "");
        result.put("memo", empty ? "orderInfo is empty" : "not paid");
        return result;
    }
}
