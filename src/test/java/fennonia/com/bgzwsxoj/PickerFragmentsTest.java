/*
 * Drives the Demo tab (5) and the Test tab (6) through the system picker. Some clicks show an
 * interstitial first. Selecting asks for storage through the note dialog and opens the app
 * settings after two refusals. The note text survives recreation, and a granted image opens the
 * preview. Results come back through Robolectric's receiveResult, and tips are found through the
 * latest dialog.
 */
package fennonia.com.bgzwsxoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerFragmentsTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Builds a multi-select result: the first uri creates the ClipData and the others are added as
     * items.
     */
    private static Intent picked(String... uris) {
        ClipData clip = ClipData.newRawUri("", Uri.parse(uris[0]));
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(Uri.parse(uris[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    /** Answers the system picker that the screen started, and returns that picker's intent. */
    private static Intent answerPicker(MainActivity activity, int resultCode, Intent data) {
        // Takes the next activity started for a result and checks that it is a GET_CONTENT picker
        // before answering it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, resultCode, data);
        AppTests.idle();
        return picker;
    }

    /**
     * True only when the latest dialog is a QMUITipDialog that is showing and contains a view with
     * the text.
     */
    private static boolean tipShows(String text) {
        Dialog tip = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        tip.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return tip instanceof QMUITipDialog && tip.isShowing() && !found.isEmpty();
    }

    /** Answers the system's permission request as the permission controller does. */
    private static void answerPermission(MainActivity activity, boolean grant) {
        // Under Robolectric, a permission request appears as an activity started for a result. It
        // is answered with the extras the framework reads names and results from.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        if (grant) {
            // Also grants the permission in the app's state, so later checks see it as held.
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        }
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        AppTests.idle();
    }

    private static void confirmInfoDialog(Fragment demo) {
        // The note is shown from the demo fragment's child manager under this tag.
        DialogFragment info = (DialogFragment) demo.getChildFragmentManager().findFragmentByTag("requestPermissionsTurnHaveDialog");
        assertTrue(info.getDialog().isShowing());
        // Confirm dismisses the note, and its listener goes on to the system request.
        info.requireView().findViewById(R.id.btn_confirm).performClick();
        AppTests.idle();
    }

    @Test
    public void demoPicksAfterTheAdAndACancelledPickShowsNothing() {
        MainActivity activity = AppTests.start();
        View demo = AppTests.select(activity, 5).requireView();
        demo.findViewById(R.id.btn_picker2).performClick();
        AppTests.idle();
        // No picker starts while the interstitial is open.
        assertTrue(shadowOf(activity).peekNextStartedActivityForResult() == null);
        AppTests.closeAd();
        // Three uris in ClipData, so the tip reports 3 images.
        Intent picker = answerPicker(activity, Activity.RESULT_OK, picked("content://media/1", "content://media/2", "content://media/3"));
        assertEquals("image/*", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertTrue(tipShows("选择了3张图片"));
        // Dismissed so the cancel case below can check whether a new tip appeared.
        ShadowDialog.getLatestDialog().dismiss();

        demo.findViewById(R.id.btn_picker3).performClick();
        AppTests.idle();
        AppTests.closeAd();
        assertEquals("video/*", answerPicker(activity, Activity.RESULT_CANCELED, null).getType());
        // A cancelled pick with no data shows no tip.
        assertFalse(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
    }

    @Test
    public void selectAsksForStorageThenPicksAndTwoRefusalsOpenSettings() {
        MainActivity activity = AppTests.start();
        Fragment demo = AppTests.select(activity, 5);
        View select = demo.requireView().findViewById(R.id.top_bar_right_image);
        // Each round goes through click, note, confirm and refusal.
        for (int refusal = 1; refusal <= 2; refusal++) {
            select.performClick();
            AppTests.idle();
            confirmInfoDialog(demo);
            answerPermission(activity, false);
        }
        // After the second refusal, this app's details settings page is started for a result with
        // request code 1025.
        ShadowActivity.IntentForResult settingsPage = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1025, settingsPage.requestCode);
        Intent settings = settingsPage.intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // After the settings page, asking again still goes through the note and the request.
        select.performClick();
        AppTests.idle();
        confirmInfoDialog(demo);
        answerPermission(activity, true);
        // A single pick returns its uri in data, not in ClipData.
        Intent picker = answerPicker(activity, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/photo.jpg")));
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // The tip need only contain photo.jpg, because findViewsWithText matches by containment.
        assertTrue(tipShows("photo.jpg"));
    }

    @Test
    public void theStorageNoteComesBackWhenTheActivityIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTests.idle();
        // The note is on screen when the activity is recreated, before it gets an answer.
        AppTests.select(controller.get(), 5).requireView().findViewById(R.id.top_bar_right_image).performClick();
        AppTests.idle();
        controller.recreate();
        AppTests.idle();
        // Selecting tab 5 again returns the restored demo fragment, whose child manager brought
        // the note back.
        DialogFragment info = (DialogFragment) AppTests.select(controller.get(), 5).getChildFragmentManager()
                .findFragmentByTag("requestPermissionsTurnHaveDialog");
        // The text must equal permission_storage, read back from the saved state.
        assertEquals(controller.get().getString(R.string.permission_storage),
                ((TextView) info.requireView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theImageOpensThePreviewOnceGranted() {
        MainActivity activity = AppTests.start();
        // Granted in advance, so the image click goes straight to the ad, with no note or request.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        AppTests.select(activity, 5).requireView().findViewById(R.id.img).performClick();
        AppTests.idle();
        AppTests.closeAd();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("preview.image.viewer.PreviewActivity", preview.getComponent().getClassName());
        // Only the start of the image address is checked.
        assertTrue(preview.getStringExtra("image").startsWith("https://t12.baidu.com/it/u=1849309218"));
    }

    @Test
    public void testScreenShowsThePathOfTheOnePicture() {
        MainActivity activity = AppTests.start();
        // No ad or note comes first here. answerPicker idles the looper itself.
        AppTests.select(activity, 6).requireView().findViewById(R.id.btnPickImage).performClick();
        answerPicker(activity, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7")));
        // The tip need only include the uri.
        assertTrue(tipShows("content://media/external/images/7"));
    }
}
