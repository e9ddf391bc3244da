/*
 * Binds a DataViewHolder's tvButton field to the tv_button view of the row passed as source, and
 * clears that field in unbind, which may be called only once.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class TvAddMoreAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private TvAddMoreAdapter.DataViewHolder target;

  @UiThread
  public TvAddMoreAdapter$DataViewHolder_ViewBinding(TvAddMoreAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no tv_button or if that view is not a TextView.
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvAddMoreAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
  }
}
