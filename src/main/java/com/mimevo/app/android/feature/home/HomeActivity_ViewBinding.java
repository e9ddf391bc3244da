/*
 * Binds a HomeActivity to its layout: the constructor finds each required view by id under a
 * source view, casts it into the activity's fields and routes clicks on the floor label to the
 * activity's onViewClicked. unbind reverses this by nulling the fields and detaching the listener,
 * and it can run once per binding.
 */
package com.mimevo.app.android.feature.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.mimevo.app.android.R;
import com.mimevo.app.android.view.pullextend.ExtendListHeader;
import com.mimevo.app.android.view.pullextend.RecyclerPullExtendLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so unbind can still reach the floor view to remove its click listener after the
   * activity's tvFloor field has been cleared.
   */
  private View tvFloorView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
    target.llHomeMain = Utils.findRequiredViewAsType(source, R.id.ll_home_main, "field 'llHomeMain'", LinearLayout.class);
    // Found untyped first because one view serves both the tvFloor field and the click binding;
    // the quoted text names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'onViewClicked'");
    target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    tvFloorView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.extendHeader = Utils.findRequiredViewAsType(source, R.id.extend_header, "field 'extendHeader'", ExtendListHeader.class);
    target.pullExtend = Utils.findRequiredViewAsType(source, R.id.pull_extend, "field 'pullExtend'", RecyclerPullExtendLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target doubles as the bound flag: it is nulled next, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.navView = null;
    target.drawerLayout = null;
    target.toolbarTitle = null;
    target.rvRoom = null;
    target.llHomeMain = null;
    target.tvFloor = null;
    target.extendHeader = null;
    target.pullExtend = null;

    tvFloorView.setOnClickListener(null);
    tvFloorView = null;
  }
}
