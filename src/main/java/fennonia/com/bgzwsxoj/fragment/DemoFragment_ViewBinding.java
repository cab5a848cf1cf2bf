/*
 * Connects DemoFragment's six view fields to the views of its inflated layout and disconnects them
 * again in unbind.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.dfvtaii.irwfsvk.R;

public class DemoFragment_ViewBinding implements Unbinder {
  private DemoFragment target;

  public DemoFragment_ViewBinding(DemoFragment target, View source) {
    this.target = target;
    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type, so a mismatched layout fails at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.btnPicker1 = Utils.findRequiredViewAsType(source, R.id.btn_picker1, "field 'btnPicker1'", Button.class);
    target.btnPicker2 = Utils.findRequiredViewAsType(source, R.id.btn_picker2, "field 'btnPicker2'", Button.class);
    target.btnPicker3 = Utils.findRequiredViewAsType(source, R.id.btn_picker3, "field 'btnPicker3'", Button.class);
    target.btnPicker4 = Utils.findRequiredViewAsType(source, R.id.btn_picker4, "field 'btnPicker4'", Button.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call return at the null check; nulling the
    // fields drops the fragment's references to the old views.
    DemoFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.topBar = null;
    target.btnPicker1 = null;
    target.btnPicker2 = null;
    target.btnPicker3 = null;
    target.btnPicker4 = null;
    target.img = null;
  }
}
