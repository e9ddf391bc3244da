/*
 * Binds the number pad of TvAddNumFragment to its fields inside the fragment's inflated view, and
 * sends every key's click to onViewClicked through a debouncing listener. unbind clears the fields
 * and the listeners, once.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * Holds, besides the fragment, each key view it put a listener on, so unbind can take those
 * listeners off again after the fragment's own fields are already null.
 */
public class TvAddNumFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the flag that makes a second unbind
   * throw.
   */
  private TvAddNumFragment target;

  /**
   * One such field per clickable key, fifteen in all, matching the fifteen
   * setOnClickListener(null) calls in unbind.
   */
  private View viewIvPower;

  private View viewIvHome;

  private View viewIvMenu;

  private View viewIvOne;

  private View viewIvTwo;

  private View viewIvThree;

  private View viewIvFour;

  private View viewIvFive;

  private View viewIvSix;

  private View viewIvSeven;

  private View viewIvEight;

  private View viewIvNine;

  private View viewIvZero;

  private View viewIvInfo;

  private View viewIvTwodigit;

  /**
   * Binds the keys one after another; the first missing or mistyped id throws, leaving the keys
   * before it bound and listening and the rest untouched.
   */
  @UiThread
  public TvAddNumFragment_ViewBinding(final TvAddNumFragment target, View source) {
    this.target = target;

    // Reused for each key: it holds the found view between the lookup, the cast and the listener
    // setup.
    View view;
    // The description string only feeds the exception message when iv_power is absent.
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'onViewClicked'");
    // Throws if iv_power is not an ImageView; the same view is both the field and the click
    // target.
    target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
    viewIvPower = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable it posts, and that flag is shared by all such listeners, so a quick double tap,
    // even on two different keys, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's captured target, not the field, so the listener keeps
        // reaching the fragment until unbind removes it from the view.
        target.onViewClicked(p0);
      }
    });
    // All keys share one handler, which receives the clicked view and so can tell the keys apart
    // by it.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    viewIvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    viewIvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onViewClicked'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    viewIvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onViewClicked'");
    target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
    viewIvFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive' and method 'onViewClicked'");
    target.ivFive = Utils.castView(view, R.id.iv_five, "field 'ivFive'", ImageView.class);
    viewIvFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_six, "field 'ivSix' and method 'onViewClicked'");
    target.ivSix = Utils.castView(view, R.id.iv_six, "field 'ivSix'", ImageView.class);
    viewIvSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seven, "field 'ivSeven' and method 'onViewClicked'");
    target.ivSeven = Utils.castView(view, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    viewIvSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eight, "field 'ivEight' and method 'onViewClicked'");
    target.ivEight = Utils.castView(view, R.id.iv_eight, "field 'ivEight'", ImageView.class);
    viewIvEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine, "field 'ivNine' and method 'onViewClicked'");
    target.ivNine = Utils.castView(view, R.id.iv_nine, "field 'ivNine'", ImageView.class);
    viewIvNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zero, "field 'ivZero' and method 'onViewClicked'");
    target.ivZero = Utils.castView(view, R.id.iv_zero, "field 'ivZero'", ImageView.class);
    viewIvZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The info and twodigit keys use the same handler as the digits, so whatever sets them apart
    // happens in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last key bound; the constructor reaches its end only when all fifteen ids were found as
    // ImageViews.
    view = Utils.findRequiredView(source, R.id.iv_twodigit, "field 'ivTwodigit' and method 'onViewClicked'");
    target.ivTwodigit = Utils.castView(view, R.id.iv_twodigit, "field 'ivTwodigit'", ImageView.class);
    viewIvTwodigit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches and forgets each listener view; subclasses
   * that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    TvAddNumFragment target = this.target;
    // Guards against a double unbind: target is null once a call has got past this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if something below threw, the binding already counts
    // as cleared.
    this.target = null;

    // The local copy of target still points at the fragment, which is what lets these fields be
    // nulled after this.target was.
    target.ivPower = null;
    target.ivHome = null;
    target.ivMenu = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.ivSix = null;
    target.ivSeven = null;
    target.ivEight = null;
    target.ivNine = null;
    target.ivZero = null;
    target.ivInfo = null;
    target.ivTwodigit = null;

    // Removing the listener drops the view's reference to the anonymous listener and through it to
    // the fragment; nulling the field then drops this binding's reference to the view.
    viewIvPower.setOnClickListener(null);
    viewIvPower = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvOne.setOnClickListener(null);
    viewIvOne = null;
    viewIvTwo.setOnClickListener(null);
    viewIvTwo = null;
    viewIvThree.setOnClickListener(null);
    viewIvThree = null;
    viewIvFour.setOnClickListener(null);
    viewIvFour = null;
    viewIvFive.setOnClickListener(null);
    viewIvFive = null;
    viewIvSix.setOnClickListener(null);
    viewIvSix = null;
    viewIvSeven.setOnClickListener(null);
    viewIvSeven = null;
    viewIvEight.setOnClickListener(null);
    viewIvEight = null;
    viewIvNine.setOnClickListener(null);
    viewIvNine = null;
    viewIvZero.setOnClickListener(null);
    viewIvZero = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
    viewIvTwodigit.setOnClickListener(null);
    // After this the binding holds no views and no fragment; only a new binding can bind the
    // fragment again.
    viewIvTwodigit = null;
  }
}
