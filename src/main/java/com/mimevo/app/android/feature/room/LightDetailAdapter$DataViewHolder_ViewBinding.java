/*
 * Fills a light row holder's view fields from its row view and clears them again on unbind. Each
 * lookup must find a view of the stated type, or binding fails.
 */
package com.mimevo.app.android.feature.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class LightDetailAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private LightDetailAdapter.DataViewHolder target;

  @UiThread
  public LightDetailAdapter$DataViewHolder_ViewBinding(LightDetailAdapter.DataViewHolder target,
      View source) {
    // This target stays referenced until unbind(). Null marks the bindings as already cleared.
    this.target = target;

    // Any lookup fails with IllegalStateException naming the field if its id is missing or has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.switchLight = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'switchLight'", Switch.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.ivColorThumb = Utils.findRequiredViewAsType(source, R.id.iv_color_thumb, "field 'ivColorThumb'", ImageView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'sbBrightness'", SeekBar.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightDetailAdapter.DataViewHolder target = this.target;
    // A second unbind() throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.switchLight = null;
    target.tvColor = null;
    target.ivColorThumb = null;
    target.tvLow = null;
    target.sbBrightness = null;
    target.tvHigh = null;
  }
}
