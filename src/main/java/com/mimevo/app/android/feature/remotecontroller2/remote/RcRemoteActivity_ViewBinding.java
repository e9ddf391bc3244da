/*
 * Connects RcRemoteActivity's annotated view fields to the views of its layout and later releases
 * them. The constructors look up each field's id under a root view, the window's decor view by
 * default, and assign the view cast to the field's type. unbind clears those references so the
 * activity no longer holds the views.
 */
package com.mimevo.app.android.feature.remotecontroller2.remote;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class RcRemoteActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks the binding as
     * released.
     */
    private RcRemoteActivity target;

    @UiThread
    public RcRemoteActivity_ViewBinding(RcRemoteActivity target) {
        // Uses the decor view as root, so the content view must already be set, as onCreate does
        // by calling setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RcRemoteActivity_ViewBinding(RcRemoteActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes the ButterKnife
        // helper throw, naming the quoted field in its message, rather than leaving the field
        // null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.btnRename = Utils.findRequiredViewAsType(source, R.id.btn_rename, "field 'btnRename'", Button.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
        target.tvHor = Utils.findRequiredViewAsType(source, R.id.tv_hor, "field 'tvHor'", TextView.class);
        target.btnMode = Utils.findRequiredViewAsType(source, R.id.btn_mode, "field 'btnMode'", Button.class);
        target.btnSpeed = Utils.findRequiredViewAsType(source, R.id.btn_speed, "field 'btnSpeed'", Button.class);
        target.btnVer = Utils.findRequiredViewAsType(source, R.id.btn_ver, "field 'btnVer'", Button.class);
        target.btnHor = Utils.findRequiredViewAsType(source, R.id.btn_hor, "field 'btnHor'", Button.class);
        target.btnOn = Utils.findRequiredViewAsType(source, R.id.btn_on, "field 'btnOn'", Button.class);
        target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", Button.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
        target.btnOff = Utils.findRequiredViewAsType(source, R.id.btn_off, "field 'btnOff'", Button.class);
        target.llAir = Utils.findRequiredViewAsType(source, R.id.ll_air, "field 'llAir'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RcRemoteActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree.
        target.toolbar = null;
        target.etName = null;
        target.btnRename = null;
        target.tvTemp = null;
        target.tvMode = null;
        target.tvSpeed = null;
        target.tvVer = null;
        target.tvHor = null;
        target.btnMode = null;
        target.btnSpeed = null;
        target.btnVer = null;
        target.btnHor = null;
        target.btnOn = null;
        target.btnSub = null;
        target.btnAdd = null;
        target.btnOff = null;
        target.llAir = null;
    }
}
