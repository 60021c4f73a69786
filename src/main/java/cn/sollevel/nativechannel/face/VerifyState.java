/*
 * Holds the latest face check. Each record call overwrites all three fields, so earlier results
 * are lost.
 */
package cn.sollevel.nativechannel.face;

/***
 * 一次人脸识别的状态
 */
public class VerifyState {
    /** ZIM 返回码 1000 表示认证通过 */
    public static final int CODE_PASSED = 1000;
    public int code;
    public String reason;
    public boolean passed;

    public void record(int code, String reason) {
        this.code = code;
        this.reason = reason;
        // For example, 1003 gives false; only 1000 gives true.
        this.passed = code == CODE_PASSED;
    }
}
