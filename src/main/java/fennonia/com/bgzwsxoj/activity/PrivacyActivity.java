/*
 * Opens with an int extra, type, and chooses both the title and the asset file from it.
 */
package fennonia.com.bgzwsxoj.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.base.BaseActivity;
import fennonia.com.bgzwsxoj.util.AssetReader;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) from the assets.
 */
public class PrivacyActivity extends BaseActivity {

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the privacy policy. Any value other than 0 shows the
        // agreement.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        initTopBar(privacy ? "隐私政策" : "用户协议");
        TextView content = findViewById(R.id.tv_content);
        // The test expects this text to equal the asset read as UTF-8 with surrounding whitespace
        // trimmed.
        content.setText(AssetReader.readAsset(privacy ? "privacy.txt" : "agreement.txt"));
    }
}
