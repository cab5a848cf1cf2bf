/*
 * Sends every ad request through AdService and passes along the current personalized setting.
 * Subclasses decide what a click leads to by overriding onAdClosed.
 */
package fennonia.com.bgzwsxoj.ad;

import android.widget.FrameLayout;

import adservice.AdService;

import fennonia.com.bgzwsxoj.base.BaseFragment;

/**
 * A fragment that shows ads. A click records what it wants done and calls showAd(); once the
 * interstitial closes, onAdClosed() runs and by default hands on to initData().
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        showInterstitialAd();
    }

    protected void showInterstitialAd() {
        // The setting is read on every call, so a change in AdSettings applies to the next ad.
        // onAdClosed is passed as the close callback.
        AdService.showInterstitial(activity, AdSettings.isPersonalizedEnabled(), this::onAdClosed);
    }

    protected void showFeedAd(FrameLayout container) {
        AdService.showFeed(container, AdSettings.isPersonalizedEnabled());
    }

    /**
     * Override this to run the action the click recorded. The default only reruns initData.
     */
    protected void onAdClosed() {
        initData();
    }
}
