/*
 * Covers the Mine tab (3) and the Set tab (4). Both switches change the single AdSettings value,
 * and their rows open the privacy, agreement, feedback and about screens. Each screen is reached
 * through follow, which checks the started intent and then builds that activity from it.
 */
package fennonia.com.bgzwsxoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.AboutActivity;
import fennonia.com.bgzwsxoj.activity.FeedbackActivity;
import fennonia.com.bgzwsxoj.activity.MainActivity;
import fennonia.com.bgzwsxoj.activity.PrivacyActivity;
import fennonia.com.bgzwsxoj.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class MineAndSetFragmentTest {

    /**
     * Returns the resource the drawable was created from, which tells the open icon from the close
     * icon.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the view, checks that the next started activity has the expected class, then builds
     * that class from the same intent so its extras arrive.
     */
    private static <T extends Activity> T follow(Activity from, View screen, int clickId, Class<T> expected) {
        screen.findViewById(clickId).performClick();
        AppTests.idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Robolectric only records startActivity. Building the activity with the recorded intent
        // is what runs its initView.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    @Test
    public void bothScreensFlipOnePersonalizedSetting() {
        MainActivity activity = AppTests.start();
        ImageView notice = AppTests.select(activity, 3).requireView().findViewById(R.id.qib_user_notice);
        // Starts open because the setting defaults to true.
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        notice.performClick();
        AppTests.idle();
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertFalse(AdSettings.isPersonalizedEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // Tab 4 reads the same preference, so it shows closed without being clicked.
        ImageView personalized = AppTests.select(activity, 4).requireView().findViewById(R.id.qib_personalized_ad);
        assertEquals(R.mipmap.icon_set_notice_close, icon(personalized));
        personalized.performClick();
        AppTests.idle();
        assertEquals(R.mipmap.icon_set_notice_open, icon(personalized));
        assertTrue(AdSettings.isPersonalizedEnabled());
    }

    @Test
    public void privacyAndAgreementShowTheirTexts() throws Exception {
        MainActivity activity = AppTests.start();
        View mine = AppTests.select(activity, 3).requireView();
        // Row i pairs the expected title with its asset, in the same order as ids.
        String[][] pages = {{"隐私政策", "privacy.txt"}, {"用户协议", "agreement.txt"}};
        int[] ids = {R.id.qib_private, R.id.qib_user};
        for (int i = 0; i < ids.length; i++) {
            PrivacyActivity page = follow(activity, mine, ids[i], PrivacyActivity.class);
            assertEquals(pages[i][0], ((QMUITopBarLayout) page.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
            String text = new String(page.getAssets().open(pages[i][1]).readAllBytes(), StandardCharsets.UTF_8).trim();
            assertEquals(text, ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        }
    }

    @Test
    public void feedbackGoesToTheShareChooserAndAboutShowsTheVersion() {
        MainActivity activity = AppTests.start();
        View mine = AppTests.select(activity, 3).requireView();
        FeedbackActivity feedback = follow(activity, mine, R.id.qib_advice, FeedbackActivity.class);
        // With empty input, no chooser starts and the toast asks for content.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("发音很清楚");
        feedback.findViewById(R.id.btn_submit).performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("发音很清楚", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());

        View set = AppTests.select(activity, 4).requireView();
        // The Set tab has its own qib_advice row that also opens feedback.
        follow(activity, set, R.id.qib_advice, FeedbackActivity.class);
        AboutActivity about = follow(activity, set, R.id.qib_about, AboutActivity.class);
        // Expects 版本 followed by the build's versionName.
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
