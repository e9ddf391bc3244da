/*
 * Entry screen for cleaning-robot timers. It inflates an add-timer menu item, and choosing that
 * item opens CleanRobotTimerConfigActivity. initView and initData are empty, so this screen shows
 * only its layout and loads no timers.
 */
package com.mimevo.app.android.feature.room.bottom.robot;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;

public class CleanRobotTimerListActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CleanRobotTimerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_timer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The config screen opens with no extras, so it starts from its picker defaults; super
        // still runs for every item.
        if (item.getItemId() == R.id.action_add_timer) {
            CleanRobotTimerConfigActivity.actionStart(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot_timer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_robot_timer_list;
    }
}
