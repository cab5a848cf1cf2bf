/*
 * Hosts three pages in a ViewPager2 with swiping disabled, so the three text tabs are the only way
 * to change page. Each tab handler colours its own label C56FFF and the other two black, then
 * smooth-scrolls to its page index. HomePagerAdapter builds all three page fragments up front and
 * returns the same instances by position.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.ad.AdFragment;
import fennonia.com.bgzwsxoj.fragment.home.Home1Fragment;
import fennonia.com.bgzwsxoj.fragment.home.Home2Fragment;

public class HomeFragment extends AdFragment {
    @BindView(R.id.id_vp2)
    ViewPager2 viewPager2;
    @BindView(R.id.id_vp2_change1)
    TextView textViewVp1;
    @BindView(R.id.id_vp2_change2)
    TextView textViewVp2;
    @BindView(R.id.id_vp2_change3)
    TextView textViewVp3;
    private HomePagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        pagerAdapter = new HomePagerAdapter(activity);
        // With state saving off, ViewPager2 and its adapter do not restore pages after recreation,
        // so the pages always come from the fresh adapter built here.
        viewPager2.setSaveEnabled(false);
        // Swipes are ignored, so setCurrentItem in the tab handlers is the only way the page
        // changes.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(pagerAdapter);
        textViewVp1.setOnClickListener(this::onTab1Click);
        textViewVp2.setOnClickListener(this::onTab2Click);
        textViewVp3.setOnClickListener(this::onTab3Click);
    }

    @Override
    protected void initData() {

    }

    private void onTab1Click(View v) {
        textViewVp3.setTextColor(activity.getResources().getColor(R.color.black));
        textViewVp1.setTextColor(activity.getResources().getColor(R.color.C56FFF));
        textViewVp2.setTextColor(activity.getResources().getColor(R.color.black));
        // Index 0 is the first fragment added in HomePagerAdapter; true animates the scroll.
        viewPager2.setCurrentItem(0, true);
    }

    private void onTab2Click(View v) {
        textViewVp1.setTextColor(activity.getResources().getColor(R.color.black));
        textViewVp2.setTextColor(activity.getResources().getColor(R.color.C56FFF));
        textViewVp3.setTextColor(activity.getResources().getColor(R.color.black));
        viewPager2.setCurrentItem(1, true);
    }

    private void onTab3Click(View v) {
        textViewVp1.setTextColor(activity.getResources().getColor(R.color.black));
        textViewVp3.setTextColor(activity.getResources().getColor(R.color.C56FFF));
        textViewVp2.setTextColor(activity.getResources().getColor(R.color.black));
        viewPager2.setCurrentItem(2, true);
    }

    /**
     * Constructed with the activity, so the activity's fragment manager and lifecycle manage the
     * pages, not this fragment's.
     */
    public class HomePagerAdapter extends FragmentStateAdapter {
        /**
         * Filled once in the constructor; the order of adding sets the page indices 0, 1 and 2
         * that the tab handlers use.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        public HomePagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            fragments.add(new Home1Fragment("单元音"));
            fragments.add(new Home1Fragment("双元音"));
            fragments.add(new Home2Fragment());
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance rather than a new one, so repeated calls for a
            // position give the same fragment; a position outside 0 to 2 throws from List.get.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
