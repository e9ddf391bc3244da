/*
 * Screen that lists air cleaner timers and offers an add item in its toolbar. The add item opens
 * the timer config screen. It uses its own layout and title resources and needs no setup in
 * initData or initView.
 */
package com.mimevo.app.android.feature.room.bottom.aircleaner;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;

public class AirCleanerTimerListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_air_cleaner_timer_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot_timer;
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AirCleanerTimerListActivity.class));
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_timer, menu);
        // Returning true makes the add item appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_timer) {
            // Opens the config screen without passing any device or timer data.
            AirCleanerTimerConfigActivity.actionStart(this);
        }
        // The parent class still gets every item, including the add item.
        return super.onOptionsItemSelected(item);
    }
}
