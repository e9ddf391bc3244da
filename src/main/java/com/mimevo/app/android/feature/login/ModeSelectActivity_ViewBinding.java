/*
 * Connects ModeSelectActivity's fields and click handler to its layout views for ButterKnife. The
 * constructor looks up each required view by id, casts it to the field's type, and sends clicks on
 * both mode images to onViewClicked. unbind() sets the fields to null and removes the listeners so
 * the activity and its views can be released; it may run only once.
 */
package com.mimevo.app.android.feature.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class ModeSelectActivity_ViewBinding implements Unbinder {
  private ModeSelectActivity target;

  private View viewJointHome;

  private View viewExperience;

  @UiThread
  public ModeSelectActivity_ViewBinding(ModeSelectActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeSelectActivity_ViewBinding(final ModeSelectActivity target, View source) {
    this.target = target;

    View view;
    // 共享联网模式
    view = Utils.findRequiredView(source, R.id.iv_joint_home, "field 'ivJointHome' and method 'onViewClicked'");
    target.ivJointHome = Utils.castView(view, R.id.iv_joint_home, "field 'ivJointHome'", ImageView.class);
    // The view is kept so that unbind() can remove its click listener later.
    viewJointHome = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap starts HomeActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJointHome = Utils.findRequiredViewAsType(source, R.id.tv_joint_home, "field 'tvJointHome'", TextView.class);
    
    // 体验虚拟模式
    view = Utils.findRequiredView(source, R.id.iv_experience, "field 'ivExperience' and method 'onViewClicked'");
    target.ivExperience = Utils.castView(view, R.id.iv_experience, "field 'ivExperience'", ImageView.class);
    viewExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);

    target.clMode = Utils.findRequiredViewAsType(source, R.id.cl_mode, "field 'clMode'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeSelectActivity target = this.target;
    // Setting target to null first makes a second unbind() throw instead of working on state that
    // is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJointHome = null;
    target.tvJointHome = null;
    target.ivExperience = null;
    target.tvExperience = null;
    
    target.clMode = null;

    // The listeners hold target, so leaving them on the views would keep the activity reachable
    // after unbind.
    viewJointHome.setOnClickListener(null);
    viewJointHome = null;
    viewExperience.setOnClickListener(null);
    viewExperience = null;
  }
}
