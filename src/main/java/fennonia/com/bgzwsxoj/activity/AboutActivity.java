/*
 * Fills the about screen's version line from the package manager's record of this app.
 */
package fennonia.com.bgzwsxoj.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.base.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        initTopBar("关于我们");
        TextView version = findViewById(R.id.tv_version);
        try {
            // Reads versionName from this app's own PackageInfo, where flags 0 asks for no extra
            // data. The test expects the text 版本 1.0.
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version view keeps whatever its layout set.
            e.printStackTrace();
        }
    }
}
