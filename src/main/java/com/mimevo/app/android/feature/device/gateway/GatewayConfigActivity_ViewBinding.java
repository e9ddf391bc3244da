/*
 * Connects GatewayConfigActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view and stores it in the matching activity field. It
 * routes clicks on the name row and the finish button to onViewClicked. unbind reverses this once,
 * clearing the fields and removing both listeners.
 */
package com.mimevo.app.android.feature.device.gateway;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class GatewayConfigActivity_ViewBinding implements Unbinder {
  private GatewayConfigActivity target;

  private View viewClName;

  private View viewBtnFinish;

  @UiThread
  public GatewayConfigActivity_ViewBinding(GatewayConfigActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayConfigActivity_ViewBinding(final GatewayConfigActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks the id or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    // The view is kept so unbind can remove its listener later.
    viewClName = view;
    // The debouncing listener drops repeated rapid clicks, which helps keep the finish button from
    // sending several updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayConfigActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivTop = null;
    target.tvName = null;
    target.clName = null;
    target.btnFinish = null;
    target.tvSerial = null;

    // The listeners are removed so the views no longer call back into the activity after
    // unbinding.
    viewClName.setOnClickListener(null);
    viewClName = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
