/*
 * Binds LoginActivity's eight view fields to its layout and sends taps on the get-code, login,
 * protocol and country views to the single onViewClicked handler. Each clickable view is looked up
 * once, cast into its field and kept in a private field, so unbind() can later remove its
 * listener. Views with no listener are looked up and cast in one step. unbind() nulls the activity
 * fields, drops the listeners and throws if called a second time.
 */
package com.mimevo.app.android.feature.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Private references to the four click sources. unbind() needs them because it nulls the
   * activity's fields before removing the listeners.
   */
  private View tvGetCheckCodeView;

  private View btnLoginView;

  private View tvProtocolView;

  private View tvCountryView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are found anywhere in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails at bind time if the id is missing from the layout or the view has a different
    // type, so a mismatched layout edit is caught immediately rather than later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    tvGetCheckCodeView = view;
    // All four listeners call the same method, which switches on the clicked view's id. Debouncing
    // drops a tap that follows the previous one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() fails here instead of acting on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the check above catches any repeated call.
    this.target = null;

    target.etPhone = null;
    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.btnLogin = null;
    target.cbAgree = null;
    target.tvProtocol = null;
    target.tvVersion = null;
    target.tvCountry = null;

    // Removing each listener stops the view from holding an anonymous class that captures the
    // activity; the private references are then dropped as well.
    tvGetCheckCodeView.setOnClickListener(null);
    tvGetCheckCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
  }
}
