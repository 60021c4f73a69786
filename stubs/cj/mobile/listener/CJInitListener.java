/* Stand-in for the cj.mobile ad SDK (no registry serves it): only the members that the app calls. */
package cj.mobile.listener;

public interface CJInitListener {
    void initFailed(String err);

    void initSuccess();
}
