/*
 * Looks up an AirConditionerListActivity's title text, toolbar and device list in its window and
 * assigns them to the activity's fields. unbind later clears those fields again, following
 * ButterKnife's Unbinder contract, and may run only once.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class AirConditionerListActivity_ViewBinding implements Unbinder {
	private AirConditionerListActivity target;

	@UiThread
	public AirConditionerListActivity_ViewBinding(AirConditionerListActivity target) {
		// Searches from the window's decor view, so the activity's layout must already be set when
		// this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AirConditionerListActivity_ViewBinding(AirConditionerListActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AirConditionerListActivity target = this.target;
		// A second unbind call fails here because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.toolbar = null;
		target.rvDevice = null;
	}
}
