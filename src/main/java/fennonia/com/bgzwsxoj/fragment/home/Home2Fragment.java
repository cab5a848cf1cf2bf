/*
 * An ad-backed fragment that only inflates its layout, with no view setup and no action after an
 * ad closes.
 */
package fennonia.com.bgzwsxoj.fragment.home;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.ad.AdFragment;

public class Home2Fragment extends AdFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2_ui;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onAdClosed() {
    }
}
