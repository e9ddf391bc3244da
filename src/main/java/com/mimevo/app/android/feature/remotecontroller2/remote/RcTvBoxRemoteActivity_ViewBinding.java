/*
 * Wires the views of an RcTvBoxRemoteActivity to its fields and routes the clicks of its rename,
 * power, navigation, volume, menu and boot buttons to the activity's single onViewClicked handler.
 * The constructor looks up each view in a source tree and stores it on the activity. For each
 * clickable button it also keeps a private reference, so that unbind can detach the listener after
 * the activity's own fields are cleared. The binding must be built after the activity's content
 * view exists, because every lookup is required and throws if an id is absent. unbind may run only
 * once.
 */
package com.mimevo.app.android.feature.remotecontroller2.remote;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * 机顶盒
 */
public class RcTvBoxRemoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private RcTvBoxRemoteActivity target;

  /**
   * Each viewBtn* field holds the same view that is assigned to the matching activity button
   * field. It is kept here because unbind nulls the activity's fields before it removes the
   * listeners, so it still needs its own handle on each clickable view.
   */
  private View viewBtnBoot;

  private View viewBtnDown;

  private View viewBtnBack;

  private View viewBtnLeft;

  private View viewBtnRename;

  private View viewBtnOk;

  private View viewBtnRight;

  private View viewBtnPower;

  private View viewBtnMenu;

  private View viewBtnUp;

  private View viewBtnVolMinus;

  private View viewBtnVolAdd;

  @UiThread
  public RcTvBoxRemoteActivity_ViewBinding(RcTvBoxRemoteActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window, toolbar
    // included, not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RcTvBoxRemoteActivity_ViewBinding(final RcTvBoxRemoteActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view, so each one can be cast for the activity
    // field and also kept raw for listener cleanup.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description only feeds the
    // exception message when the id is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found as a plain View first and cast separately, because the uncast view is also needed in
    // viewBtnRename and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.btn_rename, "field 'btnRename' and method 'onViewClicked'");
    target.btnRename = Utils.castView(view, R.id.btn_rename, "field 'btnRename'", Button.class);
    viewBtnRename = view;
    // A debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button forwards to the same handler, which has to tell the buttons apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llRename = Utils.findRequiredViewAsType(source, R.id.ll_rename, "field 'llRename'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_power, "field 'btnPower' and method 'onViewClicked'");
    target.btnPower = Utils.castView(view, R.id.btn_power, "field 'btnPower'", Button.class);
    viewBtnPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    viewBtnUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    viewBtnDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The direction container is bound only as a field; it gets no click listener and so has no
    // viewBtn* entry.
    target.clDirection = Utils.findRequiredViewAsType(source, R.id.cl_direction, "field 'clDirection'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_vol_add, "field 'btnVolAdd' and method 'onViewClicked'");
    target.btnVolAdd = Utils.castView(view, R.id.btn_vol_add, "field 'btnVolAdd'", Button.class);
    viewBtnVolAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vol_minus, "field 'btnVolMinus' and method 'onViewClicked'");
    target.btnVolMinus = Utils.castView(view, R.id.btn_vol_minus, "field 'btnVolMinus'", Button.class);
    viewBtnVolMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", Button.class);
    viewBtnMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_boot, "field 'btnBoot' and method 'onViewClicked'");
    target.btnBoot = Utils.castView(view, R.id.btn_boot, "field 'btnBoot'", Button.class);
    viewBtnBoot = view;
    // The last listener set; unbind removes these listeners in its own order, which does not
    // depend on the order used here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the activity's fields are reset.
    RcTvBoxRemoteActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the views; any activity code that
    // reads them after unbind sees null.
    target.tvTitle = null;
    target.toolbar = null;
    target.btnRename = null;
    target.etName = null;
    target.llRename = null;
    target.btnPower = null;
    target.btnBack = null;
    target.btnUp = null;
    target.btnOk = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnDown = null;
    target.clDirection = null;
    target.btnVolAdd = null;
    target.btnVolMinus = null;
    target.btnMenu = null;
    target.btnBoot = null;

    // Removing each listener drops the anonymous listener, and with it the captured target, from
    // the view; the field is then cleared as well.
    viewBtnRename.setOnClickListener(null);
    viewBtnRename = null;
    viewBtnPower.setOnClickListener(null);
    viewBtnPower = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnUp.setOnClickListener(null);
    viewBtnUp = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnDown.setOnClickListener(null);
    viewBtnDown = null;
    viewBtnVolAdd.setOnClickListener(null);
    viewBtnVolAdd = null;
    viewBtnVolMinus.setOnClickListener(null);
    viewBtnVolMinus = null;
    viewBtnMenu.setOnClickListener(null);
    viewBtnMenu = null;
    viewBtnBoot.setOnClickListener(null);
    viewBtnBoot = null;
  }
}
