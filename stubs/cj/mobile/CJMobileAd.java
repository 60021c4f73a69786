/* Stand-in for the cj.mobile ad SDK (no registry serves it): fetches no ads, shows a plain placeholder instead. */
package cj.mobile;

import android.app.Application;

import cj.mobile.listener.CJInitListener;

public class CJMobileAd {
    public static void init(Application application, String appId, CJInitListener listener) {
        if (Placeholder.empty(appId))
            listener.initFailed("appId is empty");
        else
            listener.initSuccess();
    }
}
