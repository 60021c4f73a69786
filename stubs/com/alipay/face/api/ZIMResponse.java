/* Stand-in for Alipay's ZIM face verification SDK (no registry serves it): has no camera or server, so it never passes a face. */
package com.alipay.face.api;

public class ZIMResponse {
    public final int code;
    public final String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
