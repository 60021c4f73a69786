/* Stand-in for the cj.mobile ad SDK (no registry serves it): fetches no ads, shows a plain placeholder instead. */
package cj.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.BiConsumer;

final class Placeholder {
    static boolean empty(String id) {
        return id == null || id.isEmpty();
    }

    /** An ad with an id loads at once; one without gets an error. */
    static void load(String adId, Runnable onLoad, BiConsumer<String, String> onError) {
        if (empty(adId))
            onError.accept("-1", "adId is empty");
        else
            onLoad.run();
    }

    /** A plain view that names what would be shown; a tap on it runs onClick. */
    static TextView view(Context context, String text, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 96, 48, 96);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        if (onClick != null)
            view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** The placeholder in a dialog; onShow runs once it is on screen, onClose when it is dismissed. */
    static void dialog(Activity activity, String text, Runnable onShow, Runnable onClick, Runnable onClose) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view(activity, text, onClick))
                .setPositiveButton("Close", null)
                .create();
        if (onShow != null)
            dialog.setOnShowListener(d -> onShow.run());
        if (onClose != null)
            dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
