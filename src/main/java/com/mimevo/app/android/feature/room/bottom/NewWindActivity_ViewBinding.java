/*
 * ButterKnife binding for NewWindActivity: the constructor looks up each annotated view by id and
 * stores it into the activity's public fields. unbind clears them again, and it may be called only
 * once per binding.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;
import com.mimevo.app.android.view.NumberPickerView;

public class NewWindActivity_ViewBinding implements Unbinder {
  private NewWindActivity target;

  @UiThread
  public NewWindActivity_ViewBinding(NewWindActivity target) {
    // With no view given, the activity window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWindActivity_ViewBinding(NewWindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.npvWind = Utils.findRequiredViewAsType(source, R.id.npv_wind, "field 'npvWind'", NumberPickerView.class);
    target.clCircle = Utils.findRequiredViewAsType(source, R.id.cl_circle, "field 'clCircle'", LinearLayout.class);
    target.rbOff = Utils.findRequiredViewAsType(source, R.id.rb_off, "field 'rbOff'", RadioButton.class);
    target.rbOn = Utils.findRequiredViewAsType(source, R.id.rb_on, "field 'rbOn'", RadioButton.class);
    target.rgOpenState = Utils.findRequiredViewAsType(source, R.id.rg_open_state, "field 'rgOpenState'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWindActivity target = this.target;
    // target is set to null first, so a second unbind hits this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.npvWind = null;
    target.clCircle = null;
    target.rbOff = null;
    target.rbOn = null;
    target.rgOpenState = null;
  }
}
