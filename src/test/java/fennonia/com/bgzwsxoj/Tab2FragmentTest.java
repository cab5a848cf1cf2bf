/*
 * Robolectric tests of the fragment selected at index 1. The first test checks the lesson grid row
 * by row against the list loaded from json/Korean.json. It then expects a tapped lesson to show an
 * ad dialog first, and to start VideoPlayer only after AppTests.closeAd(), carrying that lesson's
 * title and address. The second test expects a list file that can't be read to give an empty list
 * rather than an exception.
 */
package fennonia.com.bgzwsxoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.MainActivity;
import fennonia.com.bgzwsxoj.activity.VideoPlayer;
import fennonia.com.bgzwsxoj.entity.VideoModel;
import fennonia.com.bgzwsxoj.fragment.Tab2Fragment;

@RunWith(RobolectricTestRunner.class)
public class Tab2FragmentTest {
    @Test
    public void aTappedLessonPlaysAfterTheAd() {
        MainActivity activity = AppTests.start();
        RecyclerView list = AppTests.select(activity, 1).requireView().findViewById(R.id.list);
        List<VideoModel> lessons = Tab2Fragment.loadVideoList(activity, "json/Korean.json");
        // More than one lesson is needed because the tap below uses position 1, the second row.
        assertTrue(lessons.size() > 1);
        assertEquals(lessons.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < lessons.size(); i++) {
            // Rows are scrolled into view one at a time because RecyclerView binds only rows that
            // are laid out. For any other row, findViewHolderForAdapterPosition gives null.
            list.scrollToPosition(i);
            AppTests.idle();
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv1);
            assertEquals(lessons.get(i).title, title.getText().toString());
        }

        list.scrollToPosition(1);
        AppTests.idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTests.idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // peek, unlike get, leaves the intent queued, so the intent read after the ad is still the
        // one this tap started. Null here means nothing was started while the ad is open.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        AppTests.closeAd();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), started.getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so the captured intent is
        // replayed into a fresh VideoPlayer to check what it received.
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, started).setup().get();
        assertEquals(lessons.get(1).title, ((QMUITopBarLayout) player.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        assertEquals(lessons.get(1).url, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void anUnreadableListLeavesTheGridEmpty() {
        // Uses the application context, since loading needs no activity or fragment.
        assertTrue(Tab2Fragment.loadVideoList(RuntimeEnvironment.getApplication(), "json/missing.json").isEmpty());
    }
}
