// Stand-in for the Alipay SDK's PayTask, which no registry serves: a billing service is not
// rebuilt, so every payment answers unpaid ("6001", cancelled by the user). Only a test's own call
// to answerForTest changes the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testStatus;

    public PayTask(Activity activity) {
    }

    /** The answer every later payment gets; null restores unpaid. For tests only. */
    public static void answerForTest(String resultStatus) {
        testStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testStatus;
        if (status == null) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消支付");
        } else {
            result.put("resultStatus", status);
            result.put("memo", "9000".equals(status) ? "支付成功" : "支付失败");
        }
        result.put("result", "");
        return result;
    }
}
