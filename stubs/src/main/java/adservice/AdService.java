// Stand-in for the ad service (no SDK is named, and an ad network can't be reached here). The
// interstitial is a plain dialog marked as an ad with a close button; closing it calls back. The
// feed ad is a plain view marked as an ad, put into its container. Both are told whether
// personalized ads are on, and say so.
package adservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdService {

    public static void showInterstitial(Activity activity, boolean personalized, Runnable onClosed) {
        new AlertDialog.Builder(activity)
                .setTitle("广告")
                .setMessage(label(personalized))
                .setCancelable(false)
                .setPositiveButton("关闭", (dialog, which) -> onClosed.run())
                .show();
    }

    public static void showFeed(FrameLayout container, boolean personalized) {
        TextView ad = new TextView(container.getContext());
        ad.setText("广告 · " + label(personalized));
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.DKGRAY);
        ad.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        ad.setMinHeight(120);
        container.removeAllViews();
        container.addView(ad);
    }

    private static String label(boolean personalized) {
        return personalized ? "个性化广告" : "非个性化广告";
    }
}
