/*
 * Binds a family screen's views to a FamilyActivity's fields and sends taps on the top house
 * selector and the member row to its onViewClicked. The constructor performs every lookup by id
 * and attaches two listeners, keeping those views so unbind can detach them. unbind may run once;
 * it nulls the activity's fields and removes the listeners.
 */
package com.mimevo.app.android.feature.setting.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class FamilyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null afterwards makes a second unbind throw.
   */
  private FamilyActivity target;

  private View tvFamilyTopView;

  private View rlFamilyMemberView;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // Looks up all ids under the activity window's decor view, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // TextView, so a layout mismatch fails here during binding rather than later.
    view = Utils.findRequiredView(source, R.id.tv_family_top, "field 'tvFamilyTop' and method 'onViewClicked'");
    target.tvFamilyTop = Utils.castView(view, R.id.tv_family_top, "field 'tvFamilyTop'", TextView.class);
    tvFamilyTopView = view;
    // Both clickable views call the one onViewClicked, which switches on the view id; the
    // debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFamilyTop = Utils.findRequiredViewAsType(source, R.id.ll_family_top, "field 'llFamilyTop'", LinearLayout.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.llFamilyName = Utils.findRequiredViewAsType(source, R.id.ll_family_name, "field 'llFamilyName'", LinearLayout.class);
    target.tvFamilyAddress = Utils.findRequiredViewAsType(source, R.id.tv_family_address, "field 'tvFamilyAddress'", TextView.class);
    target.llFamilyAddress = Utils.findRequiredViewAsType(source, R.id.ll_family_address, "field 'llFamilyAddress'", LinearLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_family_member, "field 'rlFamilyMember' and method 'onViewClicked'");
    // The member row is cast to ConstraintLayout, so changing its type in the layout breaks
    // binding.
    target.rlFamilyMember = Utils.castView(view, R.id.rl_family_member, "field 'rlFamilyMember'", ConstraintLayout.class);
    rlFamilyMemberView = view;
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
    FamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvFamilyTop = null;
    target.llFamilyTop = null;
    target.tvFamilyName = null;
    target.llFamilyName = null;
    target.tvFamilyAddress = null;
    target.llFamilyAddress = null;
    target.rvDetail = null;
    target.ivRight = null;
    target.rlFamilyMember = null;

    // The listeners capture the activity, so they are detached here so the views no longer hold
    // it.
    tvFamilyTopView.setOnClickListener(null);
    tvFamilyTopView = null;
    rlFamilyMemberView.setOnClickListener(null);
    rlFamilyMemberView = null;
  }
}
