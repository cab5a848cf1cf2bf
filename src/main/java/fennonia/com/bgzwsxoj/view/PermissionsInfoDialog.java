/*
 * Inflates a layout with one text and three buttons and fills the text from content. Each button
 * is wired through bind, so the dialog closes first and the caller's listener runs after. content
 * is carried across recreation through onSaveInstanceState.
 */
package fennonia.com.bgzwsxoj.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import jzfd.dfvtaii.irwfsvk.R;

/**
 * Tells the user why a permission is asked for. Confirm, cancel and close each dismiss the dialog,
 * then call their listener.
 */
public class PermissionsInfoDialog extends DialogFragment {
    private String content;
    /**
     * Any listener may stay null; its button then only dismisses the dialog.
     */
    private View.OnClickListener confirmListener, cancelListener, closeListener;

    /** Used when the system recreates the dialog; the text comes back from the saved state. */
    public PermissionsInfoDialog() {
    }

    /**
     * Gives the text before the dialog is shown. setContent does the same for an instance that
     * already exists.
     */
    public PermissionsInfoDialog(String content) {
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved text takes priority, because after recreation the system builds the dialog
        // with the empty constructor, which leaves content null.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString("content");
        }
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_permissions_info, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        bind(view, R.id.btn_confirm, confirmListener);
        bind(view, R.id.btn_cancel, cancelListener);
        bind(view, R.id.btn_close, closeListener);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreateView. PickerFragmentsTest checks that the storage text
        // survives a recreate.
        outState.putString("content", content);
    }

    private void bind(View root, int id, View.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(v -> {
            // dismiss runs before the listener, so the dialog is already closing even if the
            // listener throws.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
