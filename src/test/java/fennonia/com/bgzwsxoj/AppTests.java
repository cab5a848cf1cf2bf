/*
 * Shared steps for the Robolectric tests. Robolectric runs work posted to the main thread only
 * when the looper is idled, so every step that clicks or starts something ends with idle(). Work
 * from other threads is waited for with idleUntil. select clicks a child of main_tabs by index,
 * the same order as MainActivity's tabs.
 */
package fennonia.com.bgzwsxoj;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.MainActivity;

/** Drives the app as a user does: start, pick a tab, close the interstitial. */
final class AppTests {
    static MainActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static Fragment select(MainActivity activity, int tab) {
        ((LinearLayout) activity.findViewById(R.id.main_tabs)).getChildAt(tab).performClick();
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Hidden tabs fail isVisible, so this returns the one fragment on screen in
            // main_container, or null if none is.
            if (fragment.getId() == R.id.main_container && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until background work (AsyncTask, a server's answer) has come back. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 seconds without failing itself; the caller's next assertion reports
        // the missing result. Each round sleeps 10 ms so background threads can post, then runs
        // what they posted.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Closes the interstitial on screen, as its close button does. */
    static void closeAd() {
        // Takes the most recently shown AlertDialog, which is the interstitial when called right
        // after a click that shows an ad. Its positive button runs the close callback.
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the view in the dialog that shows this text. */
    static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains the given text is clicked. The call throws if none
        // matches.
        found.get(0).performClick();
        idle();
    }
}
