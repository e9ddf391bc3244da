/*
 * Finds the house-name text, the selection mark image and the clickable row layout in a house row
 * and assigns them to the holder; unbind reverses this once.
 */
package com.mimevo.app.android.feature.setting.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class FamilyTitleAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private FamilyTitleAdapter.DataViewHolder target;

  @UiThread
  public FamilyTitleAdapter$DataViewHolder_ViewBinding(FamilyTitleAdapter.DataViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the row layout or the view
    // found has another type.
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvHouse'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivSelect'", ImageView.class);
    target.rlHouse = Utils.findRequiredViewAsType(source, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyTitleAdapter.DataViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouse = null;
    target.ivSelect = null;
    target.rlHouse = null;
  }
}
