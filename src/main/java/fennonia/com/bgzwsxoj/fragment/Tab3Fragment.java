/*
 * A translation screen that shows a feed ad and routes its translate and copy buttons through an
 * interstitial ad before doing the work. A click stores an action code in pendingAction and then
 * shows the ad. When the base class reports that the ad has closed, handlePendingAction runs the
 * stored action and resets the code. Translation goes through TranslateTask, whose callback writes
 * the result into the output box and closes the loading dialog. The clear link asks for
 * confirmation before it empties both boxes.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.ad.AdFragment;
import fennonia.com.bgzwsxoj.util.ClipboardUtils;
import fennonia.com.bgzwsxoj.util.TranslateTask;

public class Tab3Fragment extends AdFragment {

    @BindView(R.id.id_et_auto)
    EditText editTextInput;
    @BindView(R.id.id_et_kro)
    EditText editTextOutput;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.id_translate_next)
    ImageView imageViewNext;
    @BindView(R.id.id_translate_copy)
    ImageView idTranslateCopy;
    @BindView(R.id.id_translate_clean)
    TextView idTranslateClean;

    /**
     * Holds the action to run after the interstitial closes: 1 means translate, 2 means copy the
     * output, and -1 means nothing is pending. A click sets it, and handlePendingAction reads it
     * and then resets it.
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
                // This only records the action. The translation itself waits until the ad closes.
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
     * Runs the recorded action. Code 1 shows a loading dialog and translates the input box
     * asynchronously. Code 2 copies the output box to the clipboard and shows a tip. Any other
     * code does nothing.
     */
    private void handlePendingAction() {
        if (pendingAction == 1) {
            showLoading("转译中...");
            TranslateTask translateTask = new TranslateTask();
            translateTask.setCallback(new TranslateTask.TranslateCallback() {
                @Override
                public void onResult(String str) {
                    editTextOutput.setText(str);
                    dismissLoadingDialog();
                }
            });
            translateTask.execute(editTextInput.getText().toString());
        } else if (pendingAction == 2) {
            ClipboardUtils.copyToClipboard(context, editTextOutput.getText().toString());
            showTip(flFeed, "已保存当前至剪辑板.");
        }
        // The reset means a later ad close with no new click runs nothing. This includes the async
        // translation, whose callback still fires later.
        pendingAction = -1;
    }

    @Override
    protected void onAdClosed() {
        // Posting through flFeed delays the action to a later pass of the view's message queue, so
        // it does not run inside the ad-close callback.
        flFeed.post(() -> handlePendingAction());
    }

    protected void showClearDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("清除确认");
        builder.setMessage("是否清空全部输入框的内容？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Passing null to setText leaves each box empty.
                editTextOutput.setText(null);
                editTextInput.setText(null);

                dialog.dismiss();
            }
        });
        builder.show();
    }

}
