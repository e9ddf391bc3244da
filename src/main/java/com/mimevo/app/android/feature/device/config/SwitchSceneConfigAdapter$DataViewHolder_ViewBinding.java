/*
 * Binds the three row views of SwitchSceneConfigAdapter.DataViewHolder by id when ButterKnife.bind
 * runs in the holder constructor, and nulls them in unbind. A missing or wrongly typed view throws
 * at that point.
 */
package com.mimevo.app.android.feature.device.config;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SwitchSceneConfigAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SwitchSceneConfigAdapter.DataViewHolder target;

  @UiThread
  public SwitchSceneConfigAdapter$DataViewHolder_ViewBinding(
      SwitchSceneConfigAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.tvSceneNo = Utils.findRequiredViewAsType(source, R.id.tv_scene_no, "field 'tvSceneNo'", TextView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchSceneConfigAdapter.DataViewHolder target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSceneNo = null;
    target.tvScene = null;
    target.clName = null;
  }
}
