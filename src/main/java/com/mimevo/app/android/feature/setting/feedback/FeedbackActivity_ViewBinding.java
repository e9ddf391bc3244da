/*
 * Connects FeedbackActivity's annotated fields and its click handler to the views of its layout,
 * and later detaches them. The constructor looks up every view by id and casts it to the field's
 * type. For the six clickable rows it also keeps the view in a private field and installs a
 * debouncing listener that forwards to onViewClicked. unbind reverses this: it clears the
 * activity's fields and removes each listener through the kept views. It must follow construction
 * and may run only once.
 */
package com.mimevo.app.android.feature.setting.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewDeviceOffline;

  private View viewAutomator;

  private View viewTimeout;

  private View viewConnect;

  private View viewManual;

  private View viewOther;

  /**
   * Binds against the activity's decor view, so the content view must already be set on the
   * window, or the required lookups below fail.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes Utils throw an
   * IllegalStateException that names the field from the quoted description. Layout changes must
   * therefore keep these ids and types.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each clickable view is found once as a plain View, then cast for the field. It is also kept
    // in a private field so unbind can still reach it after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_device_offline, "field 'tvDeviceOffline' and method 'onViewClicked'");
    target.tvDeviceOffline = Utils.castView(view, R.id.tv_device_offline, "field 'tvDeviceOffline'", TextView.class);
    viewDeviceOffline = view;
    // The debouncing listener drops rapid repeat clicks before doClick, so a double tap gives one
    // onViewClicked call. That call carries the tapped view, whose id the activity switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_automator, "field 'tvAutomator' and method 'onViewClicked'");
    target.tvAutomator = Utils.castView(view, R.id.tv_automator, "field 'tvAutomator'", TextView.class);
    viewAutomator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeout, "field 'tvTimeout' and method 'onViewClicked'");
    target.tvTimeout = Utils.castView(view, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    viewTimeout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'onViewClicked'");
    target.tvConnect = Utils.castView(view, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    viewConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual, "field 'tvManual' and method 'onViewClicked'");
    target.tvManual = Utils.castView(view, R.id.tv_manual, "field 'tvManual'", TextView.class);
    viewManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are bound without listeners, which matches their absence from the activity's
    // OnClick list.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling this.target first makes a second call throw, instead of writing to fields of an
   * activity already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvDeviceOffline = null;
    target.tvAutomator = null;
    target.tvTimeout = null;
    target.tvConnect = null;
    target.tvManual = null;
    target.tvHint = null;
    target.llQuestion = null;
    target.tvOther = null;

    // Listeners are removed through the kept views because the activity's own fields were cleared
    // above. This stops the anonymous listeners, which capture target, from holding the activity.
    viewDeviceOffline.setOnClickListener(null);
    viewDeviceOffline = null;
    viewAutomator.setOnClickListener(null);
    viewAutomator = null;
    viewTimeout.setOnClickListener(null);
    viewTimeout = null;
    viewConnect.setOnClickListener(null);
    viewConnect = null;
    viewManual.setOnClickListener(null);
    viewManual = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
  }
}
