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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.LoadingSoundPool.class)
public class HomeFragmentTest {

    /** A SoundPool whose loads finish at once; it keeps what it loaded and which sounds it played. */
    @Implements(SoundPool.class)
    public static class LoadingSoundPool extends ShadowSoundPool {
        static final List<AssetFileDescriptor> loaded = new ArrayList<>();
        static final List<Integer> played = new ArrayList<>();
        @RealObject
        private SoundPool pool;

        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) {
            loaded.add(afd);
            return loaded.size();
        }

        @Implementation
        protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
            listener.onLoadComplete(pool, loaded.size(), 0);
        }

        @Implementation
        public int play(int soundId, float left, float right, int priority, int loop, float rate) {
            played.add(soundId);
            return 1;
        }
    }

    @Test
    public void labelsSwitchPagesAndCardsPlayTheirSound() throws Exception {
        MainActivity activity = AppTests.start();
        RecyclerView first = activity.findViewById(R.id.list);
        AppTests.idleUntil(() -> first.getAdapter().getItemCount() > 0);
        assertEquals(10, first.getAdapter().getItemCount());

        first.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.adapter_play).performClick();
        AppTests.idle();
        assertEquals(List.of(1), LoadingSoundPool.played);
        assertArrayEquals(bytes(activity.getAssets().open("KroSound/3.mp3")),
                bytes(LoadingSoundPool.loaded.get(0).createInputStream()));

        TextView label1 = activity.findViewById(R.id.id_vp2_change1);
        TextView label2 = activity.findViewById(R.id.id_vp2_change2);
        label2.performClick();
        AppTests.idle();
        ViewPager2 pager = activity.findViewById(R.id.id_vp2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0xFFC56FFF, label2.getCurrentTextColor());
        assertEquals(0xFF000000, label1.getCurrentTextColor());
        RecyclerView second = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.list);
        AppTests.idleUntil(() -> second.getAdapter().getItemCount() > 0);
        assertEquals(11, second.getAdapter().getItemCount());
        assertTrue(second.isShown());
    }

    private static byte[] bytes(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
