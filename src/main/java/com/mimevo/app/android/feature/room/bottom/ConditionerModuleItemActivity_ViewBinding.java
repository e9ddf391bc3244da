/*
 * Assigns a ConditionerModuleItemActivity's view fields from its window and routes clicks on the
 * mode, speed, temperature and power controls to the activity's single onViewClicked handler. Each
 * lookup throws if the id is missing or the view has the wrong type, and the quoted description
 * names the field in the message. The eight clickable views are also kept in this object so that
 * unbind, after nulling the activity's fields, can still detach their listeners; unbind may run
 * only once.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class ConditionerModuleItemActivity_ViewBinding implements Unbinder {
	private ConditionerModuleItemActivity target;

	/**
	 * Held only so unbind can remove listeners, since by then the activity's own fields have been
	 * nulled.
	 */
	private View schemaColdView;
	private View schemaHeatView;
	private View speedView;
	private View schemaDryingView;
	private View schemaBlowingView;
	private View minusView;
	private View powerView;
	private View addView;

	@UiThread
	public ConditionerModuleItemActivity_ViewBinding(ConditionerModuleItemActivity target) {
		// Uses the decor view as the search root, so the activity's layout must already be
		// inflated.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ConditionerModuleItemActivity_ViewBinding(ConditionerModuleItemActivity target, View source) {
		this.target = target;

		// Plain fields are found and cast in one step; the quoted text is used only in the
		// exception message when lookup or cast fails.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
		target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
		target.tvRoomTemperature = Utils.findRequiredViewAsType(source, R.id.tv_room_temperature, "field 'tvRoomTemperature'", TextView.class);
		target.tvSchema = Utils.findRequiredViewAsType(source, R.id.tv_schema, "field 'tvSchema'", TextView.class);
		target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
		target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
		target.clTopOff = Utils.findRequiredViewAsType(source, R.id.cl_top_off, "field 'clTopOff'", ConstraintLayout.class);
		// Clickable views are found untyped, then cast, so the same view fills the field and
		// receives the listener.
		View view = Utils.findRequiredView(source, R.id.ib_schema_cold, "field 'ibSchemaCold' and method 'onViewClicked'");
		target.ibSchemaCold = Utils.castView(view, R.id.ib_schema_cold, "field 'ibSchemaCold'", ImageButton.class);
		schemaColdView = view;
		// DebouncingOnClickListener drops a click that arrives before the main thread re-enables
		// clicks after an earlier one, so a quick double tap sends one control request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_schema_heat, "field 'ibSchemaHeat' and method 'onViewClicked'");
		target.ibSchemaHeat = Utils.castView(view, R.id.ib_schema_heat, "field 'ibSchemaHeat'", ImageButton.class);
		schemaHeatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_speed, "field 'ibSpeed' and method 'onViewClicked'");
		target.ibSpeed = Utils.castView(view, R.id.ib_speed, "field 'ibSpeed'", ImageButton.class);
		speedView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_schema_drying, "field 'ibSchemaDrying' and method 'onViewClicked'");
		target.ibSchemaDrying = Utils.castView(view, R.id.ib_schema_drying, "field 'ibSchemaDrying'", ImageButton.class);
		schemaDryingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_schema_blowing, "field 'ibSchemaBlowing' and method 'onViewClicked'");
		target.ibSchemaBlowing = Utils.castView(view, R.id.ib_schema_blowing, "field 'ibSchemaBlowing'", ImageButton.class);
		schemaBlowingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// The direction button gets no listener, so taps on it reach no handler here.
		target.ibDirection = Utils.findRequiredViewAsType(source, R.id.ib_direction, "field 'ibDirection'", ImageButton.class);
		view = Utils.findRequiredView(source, R.id.ib_minus, "field 'ibMinus' and method 'onViewClicked'");
		target.ibMinus = Utils.castView(view, R.id.ib_minus, "field 'ibMinus'", ImageButton.class);
		minusView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// The power label is clickable and is not among the views the activity disables on power
		// off, so it stays usable to turn the unit back on.
		view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
		target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
		powerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
		target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
		addView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ConditionerModuleItemActivity target = this.target;
		// Calling unbind a second time throws because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields stops the activity from holding views after unbinding; code that
		// reads them afterwards gets null.
		target.tvTitle = null;
		target.toolbar = null;
		target.ivTop = null;
		target.tvTemperature = null;
		target.tvRoomTemperature = null;
		target.tvSchema = null;
		target.tvSpeed = null;
		target.clTop = null;
		target.clTopOff = null;
		target.ibSchemaCold = null;
		target.ibSchemaHeat = null;
		target.ibSpeed = null;
		target.ibSchemaDrying = null;
		target.ibSchemaBlowing = null;
		target.ibDirection = null;
		target.ibMinus = null;
		target.tvPower = null;
		target.ibAdd = null;
		target.llBottom = null;
		target.llMain = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// back into the activity.
		schemaColdView.setOnClickListener(null);
		schemaColdView = null;
		schemaHeatView.setOnClickListener(null);
		schemaHeatView = null;
		speedView.setOnClickListener(null);
		speedView = null;
		schemaDryingView.setOnClickListener(null);
		schemaDryingView = null;
		schemaBlowingView.setOnClickListener(null);
		schemaBlowingView = null;
		minusView.setOnClickListener(null);
		minusView = null;
		powerView.setOnClickListener(null);
		powerView = null;
		addView.setOnClickListener(null);
		addView = null;
	}
}
