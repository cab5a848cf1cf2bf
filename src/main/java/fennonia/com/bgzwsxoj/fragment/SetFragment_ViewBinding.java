/*
 * Binds SetFragment's three view fields and routes clicks on three views to its viewClick method.
 * The switch image is both a field and a click target, so it is found once and cast. The feedback
 * and about views only get listeners.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.dfvtaii.irwfsvk.R;

public class SetFragment_ViewBinding implements Unbinder {
  private SetFragment target;

  public SetFragment_ViewBinding(SetFragment target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
    target.qibPersonalizedAd = Utils.castView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap toggles the setting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Click-only views are not stored on the target, so unbind leaves them alone.
    view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_about, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call return early.
    SetFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.topBar = null;
    target.flFeed = null;
    target.qibPersonalizedAd = null;
  }
}
