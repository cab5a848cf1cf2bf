/*
 * Demonstrates picking images, videos and audio through PickMediaContract and previewing a remote
 * image, with most actions deferred behind an ad. Button and image clicks only record what to do
 * in pickType or imageUrl and then call showAd. initData posts handlePendingPick to topBar's
 * message queue, and that method turns the recorded value into a picker launch or a
 * permission-checked preview, then resets it. Picker results arrive in onMediaPicked, which turns
 * the request code into a tip on the top bar. The top-bar button skips the ad: it checks the
 * storage permission and launches the single-image picker directly.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParameter;
import com.quexin.pickmedialib.PickMediaResult;

import preview.image.viewer.PreviewBuilder;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.App;
import fennonia.com.bgzwsxoj.ad.AdFragment;
import fennonia.com.bgzwsxoj.util.PermissionUtils;

public class DemoFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.btn_picker1)
    Button btnPicker1;
    @BindView(R.id.btn_picker2)
    Button btnPicker2;
    @BindView(R.id.btn_picker3)
    Button btnPicker3;
    @BindView(R.id.btn_picker4)
    Button btnPicker4;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Registered in onAttach; every picker launch goes through it, so all results reach
     * onMediaPicked.
     */
    private ActivityResultLauncher<PickMediaParameter> pickerLauncher;
    /**
     * Set only by onImageUrlClick and cleared once a preview starts; a non-null value while
     * pickType is -1 means a preview is pending.
     */
    private String imageUrl;
    /**
     * Pending picker choice: -1 for none, 1 for a single image, 2 for several images, 3 for
     * videos, 4 for audio. Each value is also used as the request code, so onMediaPicked can tell
     * the results apart.
     */
    private int pickType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initView() {
        topBar.setTitle("媒体选择Demo");
        // The top-bar button goes straight to the permission check and the single-image picker,
        // without recording anything or showing an ad.
        topBar.addRightTextButton("选择", R.id.top_bar_right_image).setOnClickListener(v -> onSelectMediaClick(v));

        btnPicker1.setOnClickListener(v -> onSingleImageClick(v));

        btnPicker2.setOnClickListener(v -> onMultiImageClick(v));

        btnPicker3.setOnClickListener(v -> onVideoClick(v));

        btnPicker4.setOnClickListener(v -> onAudioClick(v));

        // This local variable shadows the field, so loading the thumbnail leaves the field null;
        // no preview is pending until the image itself is tapped.
        String imageUrl = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        Glide.with(context)
                .load(imageUrl)
                .into(img);
        img.setOnClickListener(v -> onImageUrlClick(v));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here happens before the fragment is started, which registerForActivityResult
        // requires, so the later launches from click handlers are allowed.
        pickerLauncher = registerForActivityResult(new PickMediaContract(), this::onMediaPicked);
    }

    @Override
    protected void initData() {
        // Posting defers the pending action until topBar's queued work runs, instead of running it
        // inside initData.
        topBar.post(this::handlePendingPick);
    }

    private void onSelectMediaClick(View v) {
        PermissionUtils.checkAndRequestPermissions(getChildFragmentManager(), activity, App.getContext().getString(R.string.permission_storage), () ->
                launchImagePicker(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The four button handlers differ only in the pickType they record; handlePendingPick launches
     * the picker later.
     */
    private void onSingleImageClick(View v) {
        pickType = 1;
        showAd();
    }

    private void onMultiImageClick(View v) {
        pickType = 2;
        showAd();
    }

    private void onVideoClick(View v) {
        pickType = 3;
        showAd();
    }

    private void onAudioClick(View v) {
        pickType = 4;
        showAd();
    }

    private void onImageUrlClick(View v) {
        imageUrl = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        showAd();
    }

    private void onMediaPicked(PickMediaResult result) {
        // A cancelled pick shows nothing.
        if (result.isPicked()) {
            String title = "";
            // The request code chooses the tip. Code 1 shows the first item's name, and codes 2 to
            // 4 show a count; for example, three picked videos give "选择了3个视频". Any other code
            // returns without a tip.
            switch (result.getRequestCode()) {
                case 1:
                    title = result.getResultData().get(0).getName();
                    break;
                case 2:
                    title = "选择了" + result.getResultData().size() + "张图片";
                    break;
                case 3:
                    title = "选择了" + result.getResultData().size() + "个视频";
                    break;
                case 4:
                    title = "选择了" + result.getResultData().size() + "个音频";
                    break;
                default:
                    return;
            }
            showTip(topBar, title);
        }
    }

    /**
     * Hands imageUrl to the PreviewBuilder from getInstance with the download and indicator
     * options on and starts it. It then clears imageUrl so a later handlePendingPick does not
     * reopen the same image.
     */
    private void showImagePreview() {
        // 图片预览
        PreviewBuilder preview = PreviewBuilder.getInstance();
        preview.setContext(activity);
        preview.setImage(imageUrl);
        preview.setShowDownload(true);
        preview.setShowIndicator(true);
        preview.start();
        imageUrl = null;
    }

    // 执行点击时记录下的操作
    private void handlePendingPick() {
        // A pending picker choice takes priority: the image preview runs only when pickType is -1.
        if (pickType == -1) {
            if (imageUrl != null) {
                PermissionUtils.checkAndRequestPermissions(getChildFragmentManager(), activity, App.getContext().getString(R.string.permission_storage), () ->
                        showImagePreview(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (pickType == 1) {
            PickMediaParameter config = new PickMediaParameter();
            config.picture();
            config.requestCode(1);
            pickerLauncher.launch(config);
        } else if (pickType == 2) {
            PickMediaParameter config = new PickMediaParameter();
            config.picture();
            // Multi-select bounds are at least 1 and at most 9 items; the single-image branch sets
            // no bounds.
            config.min(1);
            config.max(9);
            config.requestCode(2);
            pickerLauncher.launch(config);
        } else if (pickType == 3) {
            PickMediaParameter config = new PickMediaParameter();
            config.video();
            config.min(1);
            config.max(9);
            config.requestCode(3);
            pickerLauncher.launch(config);
        } else if (pickType == 4) {
            PickMediaParameter config = new PickMediaParameter();
            config.audio();
            config.min(1);
            config.max(9);
            config.requestCode(4);
            pickerLauncher.launch(config);
        }
        // Reset after every branch, so each recorded click triggers at most one launch;
        // showImagePreview clears imageUrl separately.
        pickType = -1;
    }

    /**
     * Uses the same configuration as pickType 1, so onMediaPicked also reports its result by name
     * under request code 1.
     */
    private void launchImagePicker() {
        PickMediaParameter config = new PickMediaParameter();
        config.picture();
        config.requestCode(1);
        pickerLauncher.launch(config);
    }
}
