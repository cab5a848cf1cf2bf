/*
 * Selects each tab index from 0 to 6. For each one it checks the visible fragment's class, and
 * that a view only that screen has is present and shown. types and views are parallel arrays in
 * MainActivity's tab order.
 */
package fennonia.com.bgzwsxoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.MainActivity;
import fennonia.com.bgzwsxoj.fragment.DemoFragment;
import fennonia.com.bgzwsxoj.fragment.HomeFragment;
import fennonia.com.bgzwsxoj.fragment.MineFragment;
import fennonia.com.bgzwsxoj.fragment.SetFragment;
import fennonia.com.bgzwsxoj.fragment.Tab2Fragment;
import fennonia.com.bgzwsxoj.fragment.Tab3Fragment;
import fennonia.com.bgzwsxoj.fragment.TestFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = AppTests.start();
        Class<?>[] types = {HomeFragment.class, Tab2Fragment.class, Tab3Fragment.class, MineFragment.class,
                SetFragment.class, DemoFragment.class, TestFragment.class};
        int[] views = {R.id.id_vp2, R.id.list, R.id.id_et_auto, R.id.qib_user_notice, R.id.qib_personalized_ad,
                R.id.btn_picker1, R.id.btnPickImage};
        for (int i = 0; i < types.length; i++) {
            Fragment shown = AppTests.select(activity, i);
            assertEquals(types[i], shown.getClass());
            View view = shown.requireView().findViewById(views[i]);
            assertNotNull(view);
            // isShown needs the view and all its parents to be visible, so a view inside a hidden
            // fragment fails here.
            assertTrue(view.isShown());
        }
    }
}
