package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import jzfd.dfvtaii.irwfsvk.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    public Tab3Fragment_ViewBinding(Tab3Fragment fragment, View view) {
        fragment.imageViewNext = c_2.c(view, R.id.id_translate_next, "field 'imageViewNext'", ImageView.class);
        fragment.idTranslateCopy = c_2.c(view, R.id.id_translate_copy, "field 'idTranslateCopy'", ImageView.class);
        fragment.editTextInput = c_2.c(view, R.id.id_et_auto, "field 'editTextInput'", EditText.class);
        fragment.editTextOutput = c_2.c(view, R.id.id_et_kro, "field 'editTextOutput'", EditText.class);
        fragment.idTranslateClean = c_2.c(view, R.id.id_translate_clean, "field 'idTranslateClean'", TextView.class);
        fragment.flFeed = c_2.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }
}
