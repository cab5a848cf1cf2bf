package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c_2;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.ad.AdFragment;
import fennonia.com.bgzwsxoj.util.ClipboardUtils;
import fennonia.com.bgzwsxoj.util.TranslateTask;

public class Tab3Fragment extends AdFragment {

    @BindView
    EditText editTextInput;
    @BindView
    EditText editTextOutput;
    @BindView
    FrameLayout flFeed;
    @BindView
    ImageView imageViewNext;
    @BindView
    ImageView idTranslateCopy;
    @BindView
    TextView idTranslateClean;

    /**
     * Action to run once the interstitial closes: 1 translates, 2 copies the output, -1 means
     * nothing is pending.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        // 广告位
        showFeedAd(flFeed);

        // 翻译
        imageViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The translation is not started here; it runs from onAdClosed after the
                // interstitial is dismissed.
                pendingAction = 1;
                showInterstitialAd();
            }
        });

        // 保存到剪贴板
        idTranslateCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 2;
                showInterstitialAd();
            }
        });

        // 清除
        idTranslateClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });
    }

    /**
     * Runs the action chosen before the interstitial. Any value other than 1 or 2 does nothing.
     */
    private void handlePendingAction() {
        if (pendingAction == 1) {
            showLoadingDialog("转译中...");
            TranslateTask translateTask = new TranslateTask();
            translateTask.setCallback(new TranslateTask.Callback() {
                @Override
                public void onResult(String str) {
                    editTextOutput.setText(str);
                    // The loading dialog stays up until the translation callback delivers a
                    // result.
                    dismissLoadingDialog();
                }
            });
            translateTask.execute(editTextInput.getText().toString());
        } else if (pendingAction == 2) {
            ClipboardUtils.copy(context, editTextOutput.getText().toString());
            showSuccessTip("已保存当前至剪辑板.");
        }
        // Reset so that a later ad close without a new click does not repeat the action.
        pendingAction = -1;
    }

    @Override
    protected void onAdClosed() {
        // Posted to the view's queue so the action runs after the close callback returns, on the
        // main thread.
        flFeed.post(() -> handlePendingAction());
    }

    protected void showClearDialog() {
        b.a builder = new b.a(getActivity());
        builder.t("清除确认");
        builder.A("是否清空全部输入框的内容？");
        builder.c("取消", new c_2.b() {
            @Override
            public void a(b dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.c("确定", new c_2.b() {
            @Override
            public void a(b dialog, int index) {
                // Both boxes are cleared only when the user confirms.
                editTextOutput.setText(null);
                editTextInput.setText(null);

                dialog.dismiss();
            }
        });
        builder.u();
    }

}
