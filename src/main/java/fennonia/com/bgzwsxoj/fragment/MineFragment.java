/*
 * Builds the profile page. It has a personalised-recommendation switch stored in AdSettings, two
 * PrivacyActivity entries, a feedback entry and a feed ad in flFeed. initView reads the switch
 * icon from AdSettings, and each toggle keeps the icon and the setting in step. All clicks go to
 * viewClick, which dispatches on the view id.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.FeedbackActivity;
import fennonia.com.bgzwsxoj.activity.PrivacyActivity;
import fennonia.com.bgzwsxoj.ad.AdFragment;
import fennonia.com.bgzwsxoj.ad.AdSettings;

public class MineFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The icon reflects the stored setting each time the view is built, so it matches the
        // setting after the page is recreated.
        qib_user_notice.setImageResource(
                AdSettings.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        showFeedAd(flFeed);
    }

    @OnClick({
            R.id.qib_private,
            R.id.qib_user,
            R.id.qib_user_notice,
            R.id.qib_advice,
            R.id.tv_provider
    })
    public void viewClick(View v) {
        // Only the ids listed in @OnClick arrive here, and each case handles one of them.
        switch (v.getId()) {
            case R.id.qib_private:
                // The two privacy entries differ only in the integer passed to
                // PrivacyActivity.show.
                PrivacyActivity.show(activity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.show(activity, 1);
                break;
            case R.id.qib_user_notice:
                // The icon, the stored flag and the toast change together, so the icon always
                // shows the value just written.
                if (AdSettings.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedEnabled(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedEnabled(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_advice:
                Intent intent = new Intent(activity, FeedbackActivity.class);
                startActivity(intent);
                break;
        }
    }
}
