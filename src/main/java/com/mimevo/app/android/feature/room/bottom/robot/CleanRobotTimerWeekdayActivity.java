/*
 * Repeat-day screen reached from the timer config's repeat row. It supplies only a title and a
 * layout, leaves initView and initData empty, and sends nothing back to its caller.
 */
package com.mimevo.app.android.feature.room.bottom.robot;

import android.content.Context;
import android.content.Intent;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;

public class CleanRobotTimerWeekdayActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CleanRobotTimerWeekdayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot_timer_repeat;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_robot_timer_weekday;
    }
}
