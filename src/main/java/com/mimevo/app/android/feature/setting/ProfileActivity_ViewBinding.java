/*
 * Binds a profile screen's views to the fields of a ProfileActivity and routes taps on four rows
 * to that activity. The constructor looks up each view by id, stores it on the activity, and hooks
 * the avatar, name, birthday and sex rows to the activity's single onViewClicked handler. unbind
 * reverses this once by nulling the activity's fields and detaching those four listeners, so it
 * must follow the constructor and may run only once.
 */
package com.mimevo.app.android.feature.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private ProfileActivity target;

  /**
   * This and the next three fields exist only so unbind can detach the click listeners from the
   * same views they were attached to.
   */
  private View llAvatarView;

  private View llNameView;

  private View llBirthdayView;

  private View llSexView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the activity window's decor view as the lookup root, so every id below must exist
    // somewhere in the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // Fetched untyped first because one view serves both the llAvatar field and the click handler;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = Utils.castView(view, R.id.ll_head, "field 'llAvatar'", RelativeLayout.class);
    llAvatarView = view;
    // All four clickable rows call the same onViewClicked with the tapped view, so that handler
    // has to tell the rows apart by view id; the debouncing listener drops repeat taps that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // llPhone is bound without a click listener, so taps on the phone row reach no handler through
    // this binding.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvName = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.llName = null;
    target.llBirthday = null;
    target.llSex = null;
    target.tvPhone = null;
    target.llPhone = null;

    // Each anonymous listener captures the activity, so it is removed here along with the view
    // reference, leaving no path from these views back to the activity.
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
  }
}
