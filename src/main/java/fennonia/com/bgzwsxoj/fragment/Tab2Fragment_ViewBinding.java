/*
 * Connects Tab2Fragment's feed container and video list to the views of its layout and clears both
 * in unbind.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.dfvtaii.irwfsvk.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
    this.target = target;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.RvList = Utils.findRequiredViewAsType(source, R.id.list, "field 'RvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes repeated unbind calls return early.
    Tab2Fragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.flFeed = null;
    target.RvList = null;
  }
}
