package fennonia.com.bgzwsxoj.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import jzfd.dfvtaii.irwfsvk.R;

/**
 * Binds RvList from the list id in the given view.
 */
public class Home1Fragment_ViewBinding implements Unbinder {
    public Home1Fragment_ViewBinding(Home1Fragment fragment, View view) {
        fragment.RvList = c_2.c(view, R.id.list, "field 'RvList'", RecyclerView.class);
    }
}
