/*
 * Builds the bottom tab bar in code and changes the visible fragment with one transaction per tap.
 * LABELS and fragments are parallel arrays: index i gives a tab's text, its fragment and the tag
 * that fragment is added under. That tag is how a recreated activity finds its fragments again.
 * tabs keeps the TextViews so that selectTab can recolor them.
 */
package fennonia.com.bgzwsxoj.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.base.BaseActivity;
import fennonia.com.bgzwsxoj.fragment.DemoFragment;
import fennonia.com.bgzwsxoj.fragment.HomeFragment;
import fennonia.com.bgzwsxoj.fragment.MineFragment;
import fennonia.com.bgzwsxoj.fragment.SetFragment;
import fennonia.com.bgzwsxoj.fragment.Tab2Fragment;
import fennonia.com.bgzwsxoj.fragment.Tab3Fragment;
import fennonia.com.bgzwsxoj.fragment.TestFragment;

/**
 * The start: a row of tabs at the bottom, one per top-level fragment. A fragment is added the
 * first time its tab is chosen, and hidden, not destroyed, when another tab is chosen. When the
 * system recreates the activity, the fragments it brought back take their tabs' places.
 */
public class MainActivity extends BaseActivity {
    private static final String[] LABELS = {"发音", "课程", "翻译", "我的", "设置", "演示", "测试"};
    /**
     * New instances are made every time the activity is constructed. On recreation, initView swaps
     * in the restored fragments, and the new ones here are never added.
     */
    private final Fragment[] fragments = {new HomeFragment(), new Tab2Fragment(), new Tab3Fragment(),
            new MineFragment(), new SetFragment(), new DemoFragment(), new TestFragment()};
    private final TextView[] tabs = new TextView[LABELS.length];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        LinearLayout tabBar = findViewById(R.id.main_tabs);
        for (int i = 0; i < LABELS.length; i++) {
            final int index = i;
            // Looks the fragment up by its label, because selectTab adds each fragment with its
            // label as the tag.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(LABELS[i]);
            if (restored != null) {
                fragments[i] = restored;
            }
            tabs[i] = new TextView(this);
            tabs[i].setText(LABELS[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 splits the bar into seven equal tabs.
            tabBar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Tab 0 is selected on every start, including after recreation.
        selectTab(0);
    }

    public void selectTab(int index) {
        Fragment next = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Fragments that were never added are skipped; only added ones can be hidden.
            if (fragment != next && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Only the first visit adds the fragment into main_container under its label. Later visits
        // just show it, so its view and state are kept.
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(R.id.main_container, next, LABELS[index]);
        }
        // commitNow applies the change before returning, so isAdded is already current on the next
        // call.
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab turns C56FFF and every other tab turns black.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.C56FFF : R.color.black));
        }
    }
}
