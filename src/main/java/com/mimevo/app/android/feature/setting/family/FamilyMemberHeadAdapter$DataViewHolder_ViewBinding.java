/*
 * Looks up the avatar view in a member-head row and assigns it to the holder's ivAvatar field;
 * unbind clears that field and the stored holder, so the binding can be released once.
 */
package com.mimevo.app.android.feature.setting.family;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyMemberHeadAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private FamilyMemberHeadAdapter.DataViewHolder target;

  @UiThread
  public FamilyMemberHeadAdapter$DataViewHolder_ViewBinding(FamilyMemberHeadAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberHeadAdapter.DataViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
  }
}
