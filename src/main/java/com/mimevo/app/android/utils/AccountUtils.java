package com.mimevo.app.android.utils;

import android.annotation.SuppressLint;

import com.mimevo.app.android.App;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.message.AlertNoticeEnable;
import com.mimevo.app.android.jiguang.JiguangUtil;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 处理账号相关的工具类，例如清空账号相关信息等
 */
public class AccountUtils {

    /**
     * Clears the stored and in-memory session; the token is blanked before the network token is
     * refreshed, so later requests pick up the empty token.
     */
    public static void clearAccountInfo() {
        //持久化存储部分置空
        SharedPreferencesUtils.putString(App.getInstance(), "access_token", "");
        // Zero marks no selected house or floor.
        SharedPreferencesUtils.putLong(App.getInstance(), "selected_house_id", 0L);
        SharedPreferencesUtils.putLong(App.getInstance(), "selected_floor_id", 0L);
        //程序运行时所需部分置空
        App.getInstance().setCurHouseId(0L);
        App.getInstance().setCurFloorId(0L);
        App.getInstance().setAccountInfo(null);
        App.getInstance().setReceiveJgMsg(false);
        //停止接收推送消息并清空用户tag
        JiguangUtil.stopReceiveMsg();
        JiguangUtil.clearTag(App.getInstance());
        //刷新网络请求使用的access token
        NetworkUtil.refreshAccessToken();
    }

    /**
     * 获取当前家庭的消息提醒开关并保存
     */
    @SuppressLint("CheckResult")
    public static void getNotificationEnableAndSave() {
        // Uses the current house id, so call this only after a house has been selected. Errors are
        // ignored and the previous flag is kept, and so is a reply that comes back once that house
        // is no longer the current one (after a logout, for one).
        final long houseId = App.getInstance().getCurHouseId();
        NetworkUtil.getMessageApi().getNotificationEnable(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AlertNoticeEnable>>() {
                    @Override
                    public void accept(    BaseResponse<AlertNoticeEnable> response) {
                        if (houseId != App.getInstance().getCurHouseId()) {
                            return;
                        }
                        // Any value other than 0 turns push receiving on. A null data field would
                        // throw inside the callback.
                        if (response.getData().getNotice_enable() == 0) {
                            App.getInstance().setReceiveJgMsg(false);
                        } else {
                            App.getInstance().setReceiveJgMsg(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(    Throwable e) throws Exception {

                    }
                });
    }

}
