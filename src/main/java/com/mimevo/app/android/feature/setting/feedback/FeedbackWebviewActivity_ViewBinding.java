/*
 * Looks up FeedbackWebviewActivity's four views by id and assigns them to its fields; there are no
 * click listeners to install. Each lookup is required and throws if the id is missing or the view
 * has another type. unbind nulls the fields and throws if it is called again.
 */
package com.mimevo.app.android.feature.setting.feedback;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class FeedbackWebviewActivity_ViewBinding implements Unbinder {
  private FeedbackWebviewActivity target;

  @UiThread
  public FeedbackWebviewActivity_ViewBinding(FeedbackWebviewActivity target) {
    // Binds against the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackWebviewActivity_ViewBinding(FeedbackWebviewActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wvFeedback = Utils.findRequiredViewAsType(source, R.id.wv_feedback, "field 'wvFeedback'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackWebviewActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.wvFeedback = null;
    target.progressbar = null;
  }
}
