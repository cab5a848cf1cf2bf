/*
 * Checks that the text is not blank, wraps it in an ACTION_SEND intent of type text/plain, shows
 * the system chooser and closes this form.
 */
package fennonia.com.bgzwsxoj.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.base.BaseActivity;

/**
 * Hands the typed feedback to the system's share chooser.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTopBar("意见反馈");
        EditText input = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimmed, so input of only spaces counts as empty and gets the toast instead of being
            // sent.
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, "意见反馈"));
            // finish() runs right after the chooser starts, so coming back from the share target
            // does not return to this form.
            finish();
        });
    }
}
