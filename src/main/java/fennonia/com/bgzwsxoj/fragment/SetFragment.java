/*
 * Settings page with a personalised-ad switch, feedback and about entries, and a feed ad in
 * flFeed. initView shows the switch icon from AdSettings. viewClick either toggles that setting or
 * builds an Intent, which is started once after the switch.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.AboutActivity;
import fennonia.com.bgzwsxoj.activity.FeedbackActivity;
import fennonia.com.bgzwsxoj.ad.AdFragment;
import fennonia.com.bgzwsxoj.ad.AdSettings;

public class SetFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView() {
        // The icon is taken from the stored setting each time the view is built.
        qibPersonalizedAd.setImageResource(AdSettings.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        showFeedAd(flFeed);
    }

    @OnClick({
            R.id.qib_personalized_ad,
            R.id.qib_advice,
            R.id.qib_about,
    })
    public void viewClick(View v) {
        // Stays null in the toggle case, so only the feedback and about entries start an activity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.qib_personalized_ad:
                // The new value is the negation of the stored one. For example, a stored true
                // becomes false, which selects the closed icon and is written back.
                boolean enabled = !AdSettings.isPersonalizedEnabled();
                if (enabled) {
                    qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_open);
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_close);
                }
                AdSettings.setPersonalizedEnabled(enabled);
                break;
            case R.id.qib_advice:
                intent = new Intent(activity, FeedbackActivity.class);
                break;
            case R.id.qib_about:
                intent = new Intent(activity, AboutActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
