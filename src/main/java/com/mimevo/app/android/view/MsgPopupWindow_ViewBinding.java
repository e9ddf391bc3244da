/*
 * Wires MsgPopupWindow's four view fields and its onViewClicked handler to the views found by id
 * in the inflated popup layout. The constructor finds each view, casts it into the target's field
 * and, for the three text views, sets a click listener that calls onViewClicked. unbind reverses
 * this by nulling the fields and removing the listeners, and it may run only once.
 */
package com.mimevo.app.android.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class MsgPopupWindow_ViewBinding implements Unbinder {
  private MsgPopupWindow target;

  private View tvMsg1View;

  private View tvMsg2View;

  private View tvMoreView;

  @UiThread
  public MsgPopupWindow_ViewBinding(final MsgPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_msg1, "field 'tvMsg1' and method 'onViewClicked'");
    target.tvMsg1 = Utils.castView(view, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
    // The view is kept so unbind can remove its click listener.
    tvMsg1View = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg2, "field 'tvMsg2' and method 'onViewClicked'");
    target.tvMsg2 = Utils.castView(view, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
    tvMsg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPopupWindow target = this.target;
    // target is cleared before the fields are released, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.tvMore = null;
    target.llPopup = null;

    tvMsg1View.setOnClickListener(null);
    tvMsg1View = null;
    tvMsg2View.setOnClickListener(null);
    tvMsg2View = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
