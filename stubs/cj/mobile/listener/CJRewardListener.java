/* Stand-in for the cj.mobile ad SDK (no registry serves it): only the members that the app calls. */
package cj.mobile.listener;

public interface CJRewardListener {
    void onLoad();

    void onError(String err, String msg);

    void onShow();

    void onClick();

    void onClose();

    void onVideoStart();

    void onVideoEnd();

    void onReward(String requestId);
}
