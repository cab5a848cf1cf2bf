/*
 * Butter Knife binding for Tab3Fragment. The constructor finds six views by ID in the inflated
 * layout and assigns them to the fragment's fields. findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind clears every field.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.dfvtaii.irwfsvk.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by the first unbind.
     */
    private Tab3Fragment target;

    public Tab3Fragment_ViewBinding(Tab3Fragment fragment, View view) {
        this.target = fragment;
        fragment.imageViewNext = Utils.findRequiredViewAsType(view, R.id.id_translate_next, "field 'imageViewNext'", ImageView.class);
        fragment.idTranslateCopy = Utils.findRequiredViewAsType(view, R.id.id_translate_copy, "field 'idTranslateCopy'", ImageView.class);
        fragment.editTextInput = Utils.findRequiredViewAsType(view, R.id.id_et_auto, "field 'editTextInput'", EditText.class);
        fragment.editTextOutput = Utils.findRequiredViewAsType(view, R.id.id_et_kro, "field 'editTextOutput'", EditText.class);
        fragment.idTranslateClean = Utils.findRequiredViewAsType(view, R.id.id_translate_clean, "field 'idTranslateClean'", TextView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Reading into a local and nulling the field makes a second unbind return early instead of
        // clearing fields again.
        Tab3Fragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.imageViewNext = null;
        target.idTranslateCopy = null;
        target.editTextInput = null;
        target.editTextOutput = null;
        target.idTranslateClean = null;
        target.flFeed = null;
    }
}
