/*
 * Fills the title, toolbar and five sensor list fields of a SecurityListActivity by looking each
 * view up by id in its layout. A missing view, or one of the wrong type, raises an error that
 * names the field. unbind sets all seven fields back to null.
 */
package com.mimevo.app.android.feature.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SecurityListActivity_ViewBinding implements Unbinder {
  private SecurityListActivity target;

  @UiThread
  public SecurityListActivity_ViewBinding(SecurityListActivity target) {
    // Searching from the window's decor view requires the activity's layout to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityListActivity_ViewBinding(SecurityListActivity target, View source) {
    // Keeping the target lets unbind clear exactly the fields set here.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDoor = Utils.findRequiredViewAsType(source, R.id.rv_door, "field 'rvDoor'", RecyclerView.class);
    target.rvGas = Utils.findRequiredViewAsType(source, R.id.rv_gas, "field 'rvGas'", RecyclerView.class);
    target.rvInfrared = Utils.findRequiredViewAsType(source, R.id.rv_infrared, "field 'rvInfrared'", RecyclerView.class);
    target.rvSmoke = Utils.findRequiredViewAsType(source, R.id.rv_smoke, "field 'rvSmoke'", RecyclerView.class);
    target.rvWater = Utils.findRequiredViewAsType(source, R.id.rv_water, "field 'rvWater'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityListActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvDoor = null;
    target.rvGas = null;
    target.rvInfrared = null;
    target.rvSmoke = null;
    target.rvWater = null;
  }
}
