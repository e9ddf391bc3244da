/*
 * Shows the second step of adding a custom remote: tapping next opens a dialog with a countdown
 * from MATCH_COUND_SECEND seconds. An Rx interval timer updates the dialog's text each second and
 * dismisses it when the count reaches zero. The timer's Disposable is added to the activity's
 * disposables, and the dialog's dismiss listener clears them, so the timer stops whether the count
 * runs out or the dialog is closed early.
 */
package com.mimevo.app.android.feature.remotecontroller.add.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CustomAddNextActivity extends BaseActivity {

    /**
     * Length of the countdown in seconds; it also sets how many ticks the timer takes.
     */
    public static final int MATCH_COUND_SECEND = 60;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_signal)
    public ImageView ivSignal;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_hint_top)
    public TextView tvHintTop;

    @BindView(R.id.tv_next)
    public TextView tvNext;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Each tap builds a new dialog and a new timer.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        showAddDialog();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CustomAddNextActivity.class);
        context.startActivity(intent);
    }

    /**
     * Inflated with a null parent because the dialog supplies its own container once setView
     * attaches the view.
     */
    private void showAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_panel_adding, null);
        TextView countDownView = dialogView.findViewById(R.id.tv_count_down);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // The transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        // interval emits 0, 1, 2, … one second apart starting at once; take(61) keeps 0 to 60, and
        // the map turns them into 60, 59, … 0, so the text shows 60 down to 1 and the final 0
        // dismisses the dialog.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(MATCH_COUND_SECEND + 1)
                .map(aLong -> MATCH_COUND_SECEND - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) {
                        if (count > 0) {
                            countDownView.setText("（剩余 " + count + "s）");
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        // Kept so the timer can be stopped from the dismiss listener.
        disposables.add(disposable);
        // Runs for any dismissal, including the one triggered by the countdown reaching zero.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed(CustomAddNextActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * Static bridge taking the activity explicitly; it only calls stopOperateCountDown.
     */
    public static void onDialogDismissed(CustomAddNextActivity activity) {
        activity.stopOperateCountDown();
    }

    /**
     * Clears the disposables container the timer was added to, which stops further ticks.
     */
    private void stopOperateCountDown() {
        disposables.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_add_next;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_custom;
    }
}
