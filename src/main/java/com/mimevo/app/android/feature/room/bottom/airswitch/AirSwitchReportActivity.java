/*
 * Screen for one air switch's report, opened with that switch's id as an intent extra. It supplies
 * only a layout and a title; initData and initView have no work to do.
 */
package com.mimevo.app.android.feature.room.bottom.airswitch;

import android.content.Context;
import android.content.Intent;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;

public class AirSwitchReportActivity extends BaseActivity {

    /**
     * Public so that any reader of the extra can use the same key that actionStart writes.
     */
    public static final String EXTRA_AIR_SWITCH_ID = "extra_air_switch_id";

    public static void actionStart(Context context,long switchId){
        Intent intent = new Intent(context,AirSwitchReportActivity.class);
        intent.putExtra(EXTRA_AIR_SWITCH_ID,switchId);
        context.startActivity(intent);
    }
    @Override public int getLayoutId() {
        return R.layout.activity_air_switch_report;
    }

    @Override public int getTitleResId() {
        return R.string.title_air_switch_report;
    }

    @Override public void initData() {
        // no-op
    }

    @Override public void initView() {
        // no-op
    }
}
