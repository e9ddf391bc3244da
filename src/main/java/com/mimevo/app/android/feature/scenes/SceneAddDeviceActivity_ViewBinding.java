/*
 * Fills SceneAddDeviceActivity's toolbar, title, rv_device list and tv_device_add fields from a
 * root view, and sends debounced taps on tv_device_add to the no-argument onViewClicked. Binding
 * with only the activity searches under its window's decor view, so the layout must already be
 * set. A second unbind throws because target is already null.
 */
package com.mimevo.app.android.feature.scenes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * Binds SceneAddDeviceActivity's toolbar, title, action list and add button, and wires taps on
 * the add button to onViewClicked; unbind clears them and removes the listener, once.
 */
public class SceneAddDeviceActivity_ViewBinding implements Unbinder {
  private SceneAddDeviceActivity target;

  /**
   * Kept so unbind can reach the button after the activity's tvDeviceAdd field has been nulled.
   */
  private View tvDeviceAddView;

  @UiThread
  public SceneAddDeviceActivity_ViewBinding(SceneAddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneAddDeviceActivity_ViewBinding(final SceneAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    // findRequiredView then castView: the listener needs the plain View and the field the
    // TextView, and both fail with the field's name if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_device_add, "field 'tvDeviceAdd' and method 'onViewClicked'");
    target.tvDeviceAdd = Utils.castView(view, R.id.tv_device_add, "field 'tvDeviceAdd'", TextView.class);
    tvDeviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneAddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind stops at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.rvDevice = null;
    target.tvDeviceAdd = null;

    // The anonymous listener holds the activity through target, so detaching it lets the view drop
    // that reference.
    tvDeviceAddView.setOnClickListener(null);
    tvDeviceAddView = null;
  }
}
