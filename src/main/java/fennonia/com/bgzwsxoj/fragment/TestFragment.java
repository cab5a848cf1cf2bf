/*
 * A picker demo screen with four buttons. Each button launches the media picker for images, videos
 * or audio, using request codes 1 to 4. The launcher is registered in onAttach, and its result
 * callback uses the request code to build a message shown as a tip at the top bar. View lookups go
 * through findViewCached, which stores each found view by ID until onDestroyView clears the cache.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParameter;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.LinkedHashMap;
import java.util.Map;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.ViewIds;
import fennonia.com.bgzwsxoj.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    private ActivityResultLauncher<PickMediaParameter> resultLauncher;
    /**
     * Maps a view ID to the view found for it. It is only valid while the current view hierarchy
     * lives.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Shows nothing when the pick was cancelled or the request code is unknown. Code 1 shows the
     * path of the first item. Codes 2, 3 and 4 show the number of items picked, for example
     * "选择了3张图片" for three images.
     */
    private static final void onPickResult(TestFragment fragment, PickMediaResult result) {
        if (result.isPicked()) {
            View layout;
            String text;
            switch (result.getRequestCode()) {
                case 1:
                    layout = fragment.findViewCached(ViewIds.topBar);
                    // Needs at least one item in the result data.
                    text = result.getResultData().get(0).getPath();
                    break;
                case 2:
                    layout = fragment.findViewCached(ViewIds.topBar);
                    text = "选择了" + result.getResultData().size() + "张图片";
                    break;
                case 3:
                    layout = fragment.findViewCached(ViewIds.topBar);
                    text = "选择了" + result.getResultData().size() + "个视频";
                    break;
                case 4:
                    layout = fragment.findViewCached(ViewIds.topBar);
                    text = "选择了" + result.getResultData().size() + "个音频";
                    break;
                default:
                    return;
            }
            fragment.showTip(layout, text);
        }
    }

    private static final void onPickImageClick(TestFragment fragment, View view) {
        // The launcher stays null until onAttach has run, so a click before then does nothing.
        ActivityResultLauncher<PickMediaParameter> launcher = fragment.resultLauncher;
        if (launcher != null) {
            PickMediaParameter params = new PickMediaParameter();
            params.picture();
            // Request code 1 makes onPickResult show the single path rather than a count.
            params.requestCode(1);
            launcher.launch(params);
        }
    }

    private static final void onPickImagesClick(TestFragment fragment, View view) {
        ActivityResultLauncher<PickMediaParameter> launcher = fragment.resultLauncher;
        if (launcher != null) {
            PickMediaParameter params = new PickMediaParameter();
            params.picture();
            params.max(9);
            // Request code 2 routes the result to the image-count message.
            params.requestCode(2);
            launcher.launch(params);
        }
    }

    private static final void onPickVideosClick(TestFragment fragment, View view) {
        ActivityResultLauncher<PickMediaParameter> launcher = fragment.resultLauncher;
        if (launcher != null) {
            PickMediaParameter params = new PickMediaParameter();
            params.video();
            params.max(9);
            // Request code 3 routes the result to the video-count message.
            params.requestCode(3);
            launcher.launch(params);
        }
    }

    private static final void onPickAudiosClick(TestFragment fragment, View view) {
        ActivityResultLauncher<PickMediaParameter> launcher = fragment.resultLauncher;
        if (launcher != null) {
            PickMediaParameter params = new PickMediaParameter();
            params.audio();
            params.max(9);
            // Request code 4 routes the result to the audio-count message.
            params.requestCode(4);
            launcher.launch(params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle(R.string.app_name);
        findViewCached(ViewIds.btnPickImage).setOnClickListener(view -> onPickImageClick(this, view));
        findViewCached(ViewIds.btnPickImages).setOnClickListener(view -> onPickImagesClick(this, view));
        findViewCached(ViewIds.btnPickVideos).setOnClickListener(view -> onPickVideosClick(this, view));
        findViewCached(ViewIds.btnPickAudios).setOnClickListener(view -> onPickAudiosClick(this, view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here, during attach, meets the rule that Activity Result launchers must be
        // registered before the fragment is created.
        this.resultLauncher = registerForActivityResult(new PickMediaContract(), result -> onPickResult(this, result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops it from returning views from the destroyed hierarchy after the
        // view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the ID if there is one. Otherwise it searches the current root
     * view and caches what it finds. It returns null when there is no root view or the ID is not
     * found, and such misses are not cached, so a later call tries again.
     */
    public View findViewCached(int i) {
        View findViewById;
        View view = viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (findViewById = view2.findViewById(i)) == null) {
                view = null;
            } else {
                viewCache.put(i, findViewById);
                view = findViewById;
            }
        }
        return view;
    }
}
