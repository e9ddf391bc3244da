/*
 * Binds the color-pick screen's views into the activity's fields and connects the two tab labels
 * to the activity's click handler. The constructor fills every field from the view tree before the
 * activity uses them. unbind() then clears those fields and detaches the tab listeners. Calls must
 * run in that order: bind once, unbind once.
 */
package com.mimevo.app.android.feature.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.christophesmet.android.views.colorpicker.ColorPickerView;
import com.mimevo.app.android.R;

public class ColorPickActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). Null means the bindings are already
   * cleared.
   */
  private ColorPickActivity target;

  /**
   * Tab views are stored here as well as in the activity's fields, so unbind() can still remove
   * their listeners after the activity fields are nulled.
   */
  private View tvTabColorView;

  private View tvTabCctView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity when this
   * runs.
   */
  @UiThread
  public ColorPickActivity_ViewBinding(ColorPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorPickActivity_ViewBinding(final ColorPickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type. The quoted description is used only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.sbRgbSaturation = Utils.findRequiredViewAsType(source, R.id.sb_rgb_saturation, "field 'sbRgbSaturation'", SeekBar.class);
    target.sbRgbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_rgb_brightness, "field 'sbRgbBrightness'", SeekBar.class);
    target.llRgb = Utils.findRequiredViewAsType(source, R.id.llRgb, "field 'llRgb'", LinearLayout.class);
    target.sbCct = Utils.findRequiredViewAsType(source, R.id.sb_cct, "field 'sbCct'", SeekBar.class);
    target.sbCctBrightness = Utils.findRequiredViewAsType(source, R.id.sb_cct_brightness, "field 'sbCctBrightness'", SeekBar.class);
    target.llCct = Utils.findRequiredViewAsType(source, R.id.llCct, "field 'llCct'", LinearLayout.class);
    // Each tab is fetched as a plain View first, so the same reference can be cast into the field,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_tab_color, "field 'tvTabColor' and method 'onViewClicked'");
    target.tvTabColor = Utils.castView(view, R.id.tv_tab_color, "field 'tvTabColor'", TextView.class);
    tvTabColorView = view;
    // Both tabs call the same onViewClicked. That method receives the clicked view and has to tell
    // the two tabs apart, for example by id. The debouncing listener drops a repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_cct, "field 'tvTabCct' and method 'onViewClicked'");
    target.tvTabCct = Utils.castView(view, R.id.tv_tab_cct, "field 'tvTabCct'", TextView.class);
    tvTabCctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchRecycle = Utils.findRequiredViewAsType(source, R.id.switch_recycle, "field 'switchRecycle'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPickActivity target = this.target;
    // Reading and nulling target first makes a second unbind() throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.colorPickerView = null;
    target.ivPreview = null;
    target.sbRgbSaturation = null;
    target.sbRgbBrightness = null;
    target.llRgb = null;
    target.sbCct = null;
    target.sbCctBrightness = null;
    target.llCct = null;
    target.tvTabColor = null;
    target.tvTabCct = null;
    target.switchRecycle = null;

    // The anonymous listeners capture the activity, so they are removed here. Otherwise the views
    // would keep the activity reachable after unbinding.
    tvTabColorView.setOnClickListener(null);
    tvTabColorView = null;
    tvTabCctView.setOnClickListener(null);
    tvTabCctView = null;
  }
}
