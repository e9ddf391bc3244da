/*
 * Wires FeedbackOtherActivity's fields to its layout and forwards taps on the commit button to
 * onViewClicked, then undoes this in unbind. Every lookup is required, so a missing id or a wrong
 * view type throws while binding. unbind clears the fields and the button's listener, and throws
 * if it is called a second time.
 */
package com.mimevo.app.android.feature.setting.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class FeedbackOtherActivity_ViewBinding implements Unbinder {
  private FeedbackOtherActivity target;

  private View viewCommit;

  @UiThread
  public FeedbackOtherActivity_ViewBinding(FeedbackOtherActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackOtherActivity_ViewBinding(final FeedbackOtherActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The button is kept in viewCommit so that unbind can detach its listener after
    // target.btnCommit has been nulled.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    // The handler takes no View, so doClick ignores v; repeat taps are debounced before it is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackOtherActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etContent = null;
    target.tvPhone = null;
    target.btnCommit = null;
    target.tvContentCount = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
