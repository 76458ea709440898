/*
 * Holds the two values the constructor reads from the payV2 result map.
 */
package com.selvaren.ts.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的同步结果。resultStatus 为 "9000" 只表示客户端支付结束，
 * 订单是否真的支付成功以服务端异步通知为准。
 */
public class AliPayResult {

    private final String resultStatus;
    private final String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A missing key leaves the field null, and a null map throws NullPointerException.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * 结果状态码，如 "9000" 支付结束、"6001" 用户取消
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 同步返回需要验证的信息
     */
    public String getResult() {
        return result;
    }

    // 以下为调用处使用的同义名称：a / parse / parseResult 同 getResult，b 同 getResultStatus

    public String a() {
        // a, parse and parseResult return the same string as getResult.
        return getResult();
    }

    public String b() {
        return getResultStatus();
    }

    public String parse() {
        return getResult();
    }

    public String parseResult() {
        return getResult();
    }
}
