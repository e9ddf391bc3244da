/*
 * Connects the activity's views and clicks. The constructor looks up each required view by id
 * under a root view and stores it in the matching public field of the activity. For the seven
 * clickable views it also keeps its own reference and attaches a debouncing listener that forwards
 * to onViewClicked. unbind reverses this: it clears the activity's fields, detaches the listeners,
 * and can succeed only once. The activity's own code dereferences these fields, so this binding
 * must happen before that code touches any view.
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

public class AirConditionerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value is how unbind recognises that it has already run.
     */
    private AirConditionerActivity target;

    /**
     * Own references to the clickable views, so unbind can remove their listeners after the
     * activity's fields are already nulled.
     */
    private View viewSchemaCold;
    private View viewSchemaHeat;
    private View viewSpeed;
    private View viewLock;
    private View viewMinus;
    private View viewPower;
    private View viewAdd;

    /**
     * Uses the window's decor view as the root, so lookups search the whole window content.
     */
    @UiThread
    public AirConditionerActivity_ViewBinding(AirConditionerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirConditionerActivity_ViewBinding(final AirConditionerActivity target, View source) {
        this.target = target;
        // The lookup fails if the id is absent or the view has another type. The quoted
        // description names the field in that failure message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvRoomTemperature = Utils.findRequiredViewAsType(source, R.id.tv_room_temperature, "field 'tvRoomTemperature'", TextView.class);
        target.tvSchema = Utils.findRequiredViewAsType(source, R.id.tv_schema, "field 'tvSchema'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        // Found once as a plain View and then cast. The same reference serves both the activity
        // field and the listener.
        viewSchemaCold = Utils.findRequiredView(source, R.id.ib_schema_cold, "field 'ibSchemaCold' and method 'onViewClicked'");
        target.ibSchemaCold = Utils.castView(viewSchemaCold, R.id.ib_schema_cold, "field 'ibSchemaCold'", ImageButton.class);
        // Butter Knife's listener suppresses rapid repeat clicks. It passes the clicked view on,
        // so onViewClicked can switch on its id.
        viewSchemaCold.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSchemaHeat = Utils.findRequiredView(source, R.id.ib_schema_heat, "field 'ibSchemaHeat' and method 'onViewClicked'");
        target.ibSchemaHeat = Utils.castView(viewSchemaHeat, R.id.ib_schema_heat, "field 'ibSchemaHeat'", ImageButton.class);
        viewSchemaHeat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSpeed = Utils.findRequiredView(source, R.id.ib_speed, "field 'ibSpeed' and method 'onViewClicked'");
        target.ibSpeed = Utils.castView(viewSpeed, R.id.ib_speed, "field 'ibSpeed'", ImageButton.class);
        viewSpeed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLock = Utils.findRequiredView(source, R.id.ib_lock, "field 'ibLock' and method 'onViewClicked'");
        target.ibLock = Utils.castView(viewLock, R.id.ib_lock, "field 'ibLock'", ImageButton.class);
        viewLock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewMinus = Utils.findRequiredView(source, R.id.ib_minus, "field 'ibMinus' and method 'onViewClicked'");
        target.ibMinus = Utils.castView(viewMinus, R.id.ib_minus, "field 'ibMinus'", ImageButton.class);
        viewMinus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_power is a TextView but is wired the same way as the image buttons.
        viewPower = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
        target.tvPower = Utils.castView(viewPower, R.id.tv_power, "field 'tvPower'", TextView.class);
        viewPower.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewAdd = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
        target.ibAdd = Utils.castView(viewAdd, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
        viewAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llMain and clTopOff are the views setPowerOn and setPowerOff toggle besides the buttons.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.clTopOff = Utils.findRequiredViewAsType(source, R.id.cl_top_off, "field 'clTopOff'", ConstraintLayout.class);
    }

    /**
     * The field is copied to a local and cleared first. A second call then finds null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        AirConditionerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields gets null, for example a network
        // callback that arrives later.
        target.tvTitle = null;
        target.toolbar = null;
        target.ivTop = null;
        target.tvTemperature = null;
        target.tvRoomTemperature = null;
        target.tvSchema = null;
        target.tvSpeed = null;
        target.clTop = null;
        target.ibSchemaCold = null;
        target.ibSchemaHeat = null;
        target.ibSpeed = null;
        target.ibLock = null;
        target.ibMinus = null;
        target.tvPower = null;
        target.ibAdd = null;
        target.llMain = null;
        target.clTopOff = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        viewSchemaCold.setOnClickListener(null);
        viewSchemaCold = null;
        viewSchemaHeat.setOnClickListener(null);
        viewSchemaHeat = null;
        viewSpeed.setOnClickListener(null);
        viewSpeed = null;
        viewLock.setOnClickListener(null);
        viewLock = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewPower.setOnClickListener(null);
        viewPower = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
