/*
 * Butter Knife binding for Home1Fragment. It assigns the grid RecyclerView from the inflated
 * layout and throws if that view is missing. unbind clears the field once.
 */
package fennonia.com.bgzwsxoj.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.dfvtaii.irwfsvk.R;

public class Home1Fragment_ViewBinding implements Unbinder {
    private Home1Fragment target;

    public Home1Fragment_ViewBinding(Home1Fragment fragment, View view) {
        this.target = fragment;
        fragment.RvList = Utils.findRequiredViewAsType(view, R.id.list, "field 'RvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Home1Fragment target = this.target;
        if (target == null) {
            return;
        }
        // Nulling target first makes a repeated unbind return early.
        this.target = null;
        target.RvList = null;
    }
}
