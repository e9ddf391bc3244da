/*
 * Binds the key grid (rv_more) of TvAddMoreFragment inside the fragment's inflated view; unbind
 * clears it, once.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class TvAddMoreFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private TvAddMoreFragment target;

  @UiThread
  public TvAddMoreFragment_ViewBinding(final TvAddMoreFragment target, View source) {
    this.target = target;

    // Throws if source has no rv_more or it is not a RecyclerView, so the fragment's layout must
    // contain one.
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvAddMoreFragment target = this.target;
    // Because the first unbind nulls target, a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMore = null;
  }
}
