/* Stand-in for the cj.mobile ad SDK (no registry serves it): fetches no ads, shows a plain placeholder instead. */
package cj.mobile;

import android.app.Activity;

public class CJTask {
    public void showFastArea(Activity activity, String id) {
        Placeholder.dialog(activity, "Task wall: fast area " + id, null, null, null);
    }

    public void showMain(Activity activity, String id) {
        Placeholder.dialog(activity, "Task wall: main " + id, null, null, null);
    }

    public void showMine(Activity activity, String id) {
        Placeholder.dialog(activity, "Task wall: mine " + id, null, null, null);
    }

    public void showRankList(Activity activity, String id) {
        Placeholder.dialog(activity, "Task wall: rank list " + id, null, null, null);
    }
}
