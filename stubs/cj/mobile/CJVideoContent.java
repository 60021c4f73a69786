/* Stand-in for the cj.mobile ad SDK (no registry serves it): fetches no ads, shows a plain placeholder instead. */
package cj.mobile;

import android.app.Activity;
import android.view.ViewGroup;

public class CJVideoContent {
    public void show(Activity activity, ViewGroup container, String id) {
        container.addView(Placeholder.view(activity, "Video content " + id, null));
    }
}
