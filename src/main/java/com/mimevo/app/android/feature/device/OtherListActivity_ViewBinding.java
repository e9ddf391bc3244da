/*
 * Fills the title, toolbar and three list fields of an OtherListActivity by looking each view up
 * by id in its layout. A missing view, or one of another type, raises an error that names the
 * field. unbind sets those fields back to null.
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

public class OtherListActivity_ViewBinding implements Unbinder {
  private OtherListActivity target;

  @UiThread
  public OtherListActivity_ViewBinding(OtherListActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherListActivity_ViewBinding(OtherListActivity target, View source) {
    // The target is kept so unbind can later clear exactly the fields filled here.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInfraredGateway = Utils.findRequiredViewAsType(source, R.id.rv_infrared_gateway, "field 'rvInfraredGateway'", RecyclerView.class);
    target.rvCleanRobot = Utils.findRequiredViewAsType(source, R.id.rv_clean_robot, "field 'rvCleanRobot'", RecyclerView.class);
    target.rvAirCleaner = Utils.findRequiredViewAsType(source, R.id.rv_air_cleaner, "field 'rvAirCleaner'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherListActivity target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvInfraredGateway = null;
    target.rvCleanRobot = null;
    target.rvAirCleaner = null;
  }
}
