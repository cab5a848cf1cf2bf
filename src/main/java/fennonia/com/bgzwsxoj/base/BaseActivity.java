/*
 * Base screen that gives every subclass the same setup order: status bar style, open transition,
 * an optional pre-content hook, layout inflation, ButterKnife binding, then initView. It also
 * provides a top bar helper, a loading dialog and a hook that runs when the permission library's
 * settings page returns a result. On destroy it unregisters EventBus and cancels dialogs.
 */
package fennonia.com.bgzwsxoj.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import jzfd.dfvtaii.irwfsvk.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {

    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog, tipDialog;

    protected abstract int getLayoutId();

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void initView();

    /** Titles the screen's top bar (R.id.topBar) and gives it a back button that finishes the screen. */
    protected void initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /**
     * Subclasses return false to get a light-mode status bar instead of a translucent one.
     */
    public boolean isImmersive() {
        return true;
    }

    protected void onBeforeSetContent() {
    }

    /**
     * Each call builds a new loading dialog and keeps only the newest in loadingDialog, so
     * dismissLoadingDialog and onDestroy act on the most recent one.
     */
    protected void showLoading(String message) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires only for results that carry XXPermissions.REQUEST_CODE, so subclasses can check
        // permissions again in onSystemPermissionBack.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            onSystemPermissionBack();
        }
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the back animation to every close, including the one from the top bar's back
        // button.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isImmersive()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        this.context = this;
        this.activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The hook runs before setContentView. ButterKnife binding must come after setContentView
        // or the bound views would not exist yet, so initView always sees bound fields.
        onBeforeSetContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Guarded because only some subclasses register with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
