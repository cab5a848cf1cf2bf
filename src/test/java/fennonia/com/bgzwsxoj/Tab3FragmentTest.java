/*
 * Robolectric tests of the fragment at index 2, run against a local TranslateServer. Its address
 * reaches the app through the translate.url system property, which is set before the activity
 * starts. Each test calls open() first, choosing the server's key, so server is always set when
 * stopServer() runs. translate() types the text, taps translate, closes the ad and waits for the
 * loading tip dialog to hide. The tests check line-by-line output, an empty output when the server
 * refuses the sign, and the copy and clean buttons.
 */
package fennonia.com.bgzwsxoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.MainActivity;
import translate.server.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class Tab3FragmentTest {
    private TranslateServer server;
    private MainActivity activity;
    private EditText input, output;

    private void open(String serverKey) throws Exception {
        // Only the key changes between tests. aRefusedSignLeavesTheOutputEmpty passes a different
        // one, so the sign the app sends no longer matches the one the server expects.
        server = new TranslateServer("YOUR_APP_ID", serverKey);
        // Set before AppTests.start() so the app sees the local address. stopServer() clears it so
        // later tests don't inherit the address of a stopped server.
        System.setProperty("translate.url", server.start());
        activity = AppTests.start();
        AppTests.select(activity, 2);
        input = activity.findViewById(R.id.id_et_auto);
        output = activity.findViewById(R.id.id_et_kro);
    }

    private void translate(String text) throws Exception {
        input.setText(text);
        activity.findViewById(R.id.id_translate_next).performClick();
        AppTests.idle();
        AppTests.closeAd();
        // The dialog is looked up only after the ad is closed, so the latest dialog is the loading
        // tip and not the ad.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof QMUITipDialog);
        // A single idle() may return before the server's reply arrives, so the test waits until
        // the tip dialog hides, which it takes as the end of the request.
        AppTests.idleUntil(() -> !loading.isShowing());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("translate.url");
    }

    @Test
    public void translatesEachLineAfterTheAd() throws Exception {
        open("YOUR_SECRET_KEY");
        translate("你好\n我 爱 韩语");
        // Worked example: 你好 becomes 안녕하세요, and 我 爱 韩语 becomes 나 사랑 한국어 word by word. The expected
        // text ends each line with a newline, the last one included.
        assertEquals("안녕하세요\n나 사랑 한국어\n", output.getText().toString());
    }

    @Test
    public void aRefusedSignLeavesTheOutputEmpty() throws Exception {
        open("ANOTHER_KEY");
        translate("你好");
        // The server answers error_code 54001 here, and the output is expected to stay empty
        // rather than show the error.
        assertEquals("", output.getText().toString());
    }

    @Test
    public void copyAndClean() throws Exception {
        open("YOUR_SECRET_KEY");
        input.setText("你好");
        output.setText("안녕하세요");
        activity.findViewById(R.id.id_translate_copy).performClick();
        AppTests.idle();
        AppTests.closeAd();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("안녕하세요", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);

        activity.findViewById(R.id.id_translate_clean).performClick();
        // Cancel (取消) must leave both fields as they were; only confirm (确定) clears them both.
        AppTests.clickText(ShadowDialog.getLatestDialog(), "取消");
        assertEquals("你好", input.getText().toString());
        assertEquals("안녕하세요", output.getText().toString());
        activity.findViewById(R.id.id_translate_clean).performClick();
        AppTests.clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("", input.getText().toString());
        assertEquals("", output.getText().toString());
    }
}
