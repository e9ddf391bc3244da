/*
 * Finds the list, title text and toolbar views in the activity layout and assigns them to its
 * public fields; unbind sets them back to null.
 */
package com.mimevo.app.android.feature.setting.family;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class FamilyTitleActivity_ViewBinding implements Unbinder {
  private FamilyTitleActivity target;

  @UiThread
  public FamilyTitleActivity_ViewBinding(FamilyTitleActivity target) {
    // The one-argument form searches from the window's decor view, which covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyTitleActivity_ViewBinding(FamilyTitleActivity target, View source) {
    this.target = target;

    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyTitleActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rvTitle = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
