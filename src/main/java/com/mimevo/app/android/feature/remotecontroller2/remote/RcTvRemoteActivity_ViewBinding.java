/*
 * Binds the views of RcTvRemoteActivity (the TV remote panel) to its fields, from the window's decor
 * view by default, and sends the clicks of the rename and key buttons to onViewClicked through a
 * debouncing listener. unbind clears the fields and the listeners, once.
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
 * Keeps, besides the activity, the sixteen key views it put listeners on, so unbind can detach
 * those after the activity's fields are nulled.
 */
public class RcTvRemoteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private RcTvRemoteActivity target;

  /**
   * One field per view with a listener; views bound without one, such as etName or clDirection,
   * get no such field.
   */
  private View viewBtnRename;

  private View viewBtnPower;

  private View viewBtnBack;

  private View viewBtnUp;

  private View viewBtnOk;

  private View viewBtnLeft;

  private View viewBtnRight;

  private View viewBtnDown;

  private View viewBtnVolAdd;

  private View viewBtnVolMinus;

  private View viewBtnChAdd;

  private View viewBtnChMinus;

  private View viewBtnMute;

  private View viewBtnMenu;

  private View viewBtnSignal;

  private View viewBtnBoot;

  /**
   * The default source is the decor view, so this must run after the layout is set; otherwise the
   * first lookup throws.
   */
  @UiThread
  public RcTvRemoteActivity_ViewBinding(RcTvRemoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order; an id that is missing or of the wrong type throws right there, with
   * everything before it already bound and listening.
   */
  @UiThread
  public RcTvRemoteActivity_ViewBinding(final RcTvRemoteActivity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup.
    View view;
    // Plain views without a click handler are looked up and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description text only shows up in the exception if btn_rename is missing.
    view = Utils.findRequiredView(source, R.id.btn_rename, "field 'btnRename' and method 'onViewClicked'");
    // The found view must be a Button, or castView throws; the field and the click target are this
    // same view.
    target.btnRename = Utils.castView(view, R.id.btn_rename, "field 'btnRename'", Button.class);
    viewBtnRename = view;
    // The debouncing listener ignores a click that comes before the main thread has run the
    // re-enable it posts; the flag is shared by all such listeners, so a quick tap on a second key
    // is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, so it keeps reaching the activity
        // until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // etName and llRename are only bound, with no listener; whatever the rename button does with
    // them happens in onViewClicked.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llRename = Utils.findRequiredViewAsType(source, R.id.ll_rename, "field 'llRename'", LinearLayout.class);
    // From here every key follows the same steps and goes to the same onViewClicked, which
    // receives the pressed view to tell the keys apart.
    view = Utils.findRequiredView(source, R.id.btn_power, "field 'btnPower' and method 'onViewClicked'");
    target.btnPower = Utils.castView(view, R.id.btn_power, "field 'btnPower'", Button.class);
    viewBtnPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    viewBtnUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    viewBtnDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_direction is bound as a ConstraintLayout with no listener; it must be of that type, not
    // just any ViewGroup.
    target.clDirection = Utils.findRequiredViewAsType(source, R.id.cl_direction, "field 'clDirection'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_vol_add, "field 'btnVolAdd' and method 'onViewClicked'");
    target.btnVolAdd = Utils.castView(view, R.id.btn_vol_add, "field 'btnVolAdd'", Button.class);
    viewBtnVolAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vol_minus, "field 'btnVolMinus' and method 'onViewClicked'");
    target.btnVolMinus = Utils.castView(view, R.id.btn_vol_minus, "field 'btnVolMinus'", Button.class);
    viewBtnVolMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ch_add, "field 'btnChAdd' and method 'onViewClicked'");
    target.btnChAdd = Utils.castView(view, R.id.btn_ch_add, "field 'btnChAdd'", Button.class);
    viewBtnChAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ch_minus, "field 'btnChMinus' and method 'onViewClicked'");
    target.btnChMinus = Utils.castView(view, R.id.btn_ch_minus, "field 'btnChMinus'", Button.class);
    viewBtnChMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onViewClicked'");
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", Button.class);
    viewBtnMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", Button.class);
    viewBtnMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids must be unique in the layout's tree; with duplicates the lookup takes whichever view
    // the tree search finds first.
    view = Utils.findRequiredView(source, R.id.btn_signal, "field 'btnSignal' and method 'onViewClicked'");
    target.btnSignal = Utils.castView(view, R.id.btn_signal, "field 'btnSignal'", Button.class);
    viewBtnSignal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_boot is the last key; the constructor finishes only if all 21 views were found with the
    // right types.
    view = Utils.findRequiredView(source, R.id.btn_boot, "field 'btnBoot' and method 'onViewClicked'");
    target.btnBoot = Utils.castView(view, R.id.btn_boot, "field 'btnBoot'", Button.class);
    viewBtnBoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RcTvRemoteActivity target = this.target;
    // A repeat call lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is touched, so the binding counts as cleared even if a later step
    // threw.
    this.target = null;

    // The local copy keeps the activity reachable for these assignments after the field was
    // cleared.
    target.tvTitle = null;
    target.toolbar = null;
    target.btnRename = null;
    target.etName = null;
    target.llRename = null;
    // The key fields are nulled while their listeners are still on the views; the listeners are
    // removed just after.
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
    target.btnChAdd = null;
    target.btnChMinus = null;
    target.btnMute = null;
    target.btnMenu = null;
    target.btnSignal = null;
    target.btnBoot = null;

    // Taking the listener off breaks the view's link to the anonymous listener and, through its
    // captured target, to the activity.
    viewBtnRename.setOnClickListener(null);
    // Nulling the remembered view then drops this binding's own link to it.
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
    viewBtnChAdd.setOnClickListener(null);
    viewBtnChAdd = null;
    viewBtnChMinus.setOnClickListener(null);
    viewBtnChMinus = null;
    viewBtnMute.setOnClickListener(null);
    viewBtnMute = null;
    viewBtnMenu.setOnClickListener(null);
    viewBtnMenu = null;
    viewBtnSignal.setOnClickListener(null);
    viewBtnSignal = null;
    // Last of the sixteen; afterwards the binding holds neither views nor the activity, and only a
    // new binding can bind again.
    viewBtnBoot.setOnClickListener(null);
    viewBtnBoot = null;
  }
}
