/*
 * Connects HomeFragment's pager and three tab labels to the views of its layout and releases them
 * in unbind.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.dfvtaii.irwfsvk.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.id_vp2, "field 'viewPager2'", ViewPager2.class);
    target.textViewVp1 = Utils.findRequiredViewAsType(source, R.id.id_vp2_change1, "field 'textViewVp1'", TextView.class);
    target.textViewVp2 = Utils.findRequiredViewAsType(source, R.id.id_vp2_change2, "field 'textViewVp2'", TextView.class);
    target.textViewVp3 = Utils.findRequiredViewAsType(source, R.id.id_vp2_change3, "field 'textViewVp3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes repeated unbind calls return early at the null
    // check.
    HomeFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.viewPager2 = null;
    target.textViewVp1 = null;
    target.textViewVp2 = null;
    target.textViewVp3 = null;
  }
}
