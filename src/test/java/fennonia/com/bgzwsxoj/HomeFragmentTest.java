/*
 * Checks HomeFragment's pages. Sound cards play only after their own load succeeds, the two labels
 * switch the ViewPager2 and recolor themselves, and the pages come back after recreation.
 * SoundPool is replaced by a shadow that keeps loaded bytes and played ids, and lets the test
 * decide when each load finishes.
 */
package fennonia.com.bgzwsxoj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.MainActivity;
import fennonia.com.bgzwsxoj.fragment.HomeFragment;
import fennonia.com.bgzwsxoj.fragment.Tab2Fragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.LoadingSoundPool.class)
public class HomeFragmentTest {

    /** A SoundPool that keeps what it loaded, finishes a load when the test says, and records what it played. */
    @Implements(SoundPool.class)
    public static class LoadingSoundPool extends ShadowSoundPool {
        /**
         * Kept static so the test can read them without the shadow instance. Load ids are list
         * positions, so the first load returns 1.
         */
        static final List<byte[]> loaded = new ArrayList<>();
        static final List<Integer> played = new ArrayList<>();
        static SoundPool lastPool;
        /**
         * Only the last pool and listener set are kept; finish reports to them.
         */
        static SoundPool.OnLoadCompleteListener listener;
        @RealObject
        private SoundPool pool;

        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) throws IOException {
            // Copies the asset's bytes so the test can compare them with the sound file it
            // expects.
            loaded.add(afd.createInputStream().readAllBytes());
            return loaded.size();
        }

        @Implementation
        protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
            LoadingSoundPool.listener = listener;
            // @RealObject gives the SoundPool this shadow belongs to, which is passed back in
            // onLoadComplete.
            lastPool = pool;
        }

        @Implementation
        public int play(int soundId, float left, float right, int priority, int loop, float rate) {
            played.add(soundId);
            // Any nonzero stream id works here; the test checks only the recorded soundId.
            return 1;
        }

        static void finish(int sampleId, int status) {
            // Status 0 reports success. The test passes 1 to make a load fail.
            listener.onLoadComplete(lastPool, sampleId, status);
        }
    }

    @Test
    public void labelsSwitchPagesAndCardsPlayTheirSound() throws Exception {
        MainActivity activity = AppTests.start();
        RecyclerView first = activity.findViewById(R.id.list);
        AppTests.idleUntil(() -> first.getAdapter().getItemCount() > 0);
        // The first page lists 10 cards.
        assertEquals(10, first.getAdapter().getItemCount());

        // Two cards tapped before either sound has loaded: each load plays its own sound once.
        first.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.adapter_play).performClick();
        first.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.adapter_play).performClick();
        // Loads finish in tap order. Card 2's sound got id 1 and card 3's got id 2, so played
        // becomes [1, 2], with each sound played once.
        LoadingSoundPool.finish(1, 0);
        LoadingSoundPool.finish(2, 0);
        assertEquals(List.of(1, 2), LoadingSoundPool.played);
        // Card positions 2 and 3 load KroSound/3.mp3 and 4.mp3, one higher than the position.
        assertArrayEquals(bytes(activity.getAssets().open("KroSound/3.mp3")), LoadingSoundPool.loaded.get(0));
        assertArrayEquals(bytes(activity.getAssets().open("KroSound/4.mp3")), LoadingSoundPool.loaded.get(1));
        // A load that failed plays nothing.
        first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adapter_play).performClick();
        // Card 0's load is the third, so it gets id 3. Status 1 fails it, so played stays [1, 2].
        LoadingSoundPool.finish(3, 1);
        assertEquals(List.of(1, 2), LoadingSoundPool.played);

        TextView label1 = activity.findViewById(R.id.id_vp2_change1);
        TextView label2 = activity.findViewById(R.id.id_vp2_change2);
        label2.performClick();
        AppTests.idle();
        ViewPager2 pager = activity.findViewById(R.id.id_vp2);
        assertEquals(1, pager.getCurrentItem());
        // The chosen label turns C56FFF and the other turns black, both fully opaque.
        assertEquals(0xFFC56FFF, label2.getCurrentTextColor());
        assertEquals(0xFF000000, label1.getCurrentTextColor());
        // FragmentStateAdapter tags its page fragments f plus the item id, so f1 is the second
        // page.
        RecyclerView second = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.list);
        AppTests.idleUntil(() -> second.getAdapter().getItemCount() > 0);
        // The second category lists 11 cards, which shows the page loaded its own list.
        assertEquals(11, second.getAdapter().getItemCount());
        assertTrue(second.isShown());
    }

    @Test
    public void pagesComeBackWhenTheActivityIsRecreated() throws Exception {
        // The controller is kept so that recreate can destroy and rebuild this activity with its
        // saved state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTests.idle();
        // Moves to the second page so that f1 exists before recreation.
        controller.get().findViewById(R.id.id_vp2_change2).performClick();
        AppTests.idle();
        controller.recreate();
        AppTests.idle();
        MainActivity activity = controller.get();
        // The page the system brought back still lists its own category.
        RecyclerView second = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.list);
        AppTests.idleUntil(() -> second.getAdapter().getItemCount() > 0);
        assertEquals(11, second.getAdapter().getItemCount());
        // One tab is shown, and the tabs still switch.
        assertEquals(HomeFragment.class, AppTests.select(activity, 0).getClass());
        assertEquals(Tab2Fragment.class, AppTests.select(activity, 1).getClass());
    }

    /**
     * Reads everything and closes the stream; used for the expected asset bytes.
     */
    private static byte[] bytes(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
