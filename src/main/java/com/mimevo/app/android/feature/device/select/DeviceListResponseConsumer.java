/*
 * RxJava success callback for a device list response. A successful list goes to the activity's
 * device list; otherwise a no-devices toast appears and the list is cleared. The activity field
 * must be assigned before a response arrives.
 */
package com.mimevo.app.android.feature.device.select;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.network.NetUtils;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

public class DeviceListResponseConsumer implements Consumer<BaseResponse<List<DevInfo>>> {
    public DeviceConditionSelectActivity activity;
    @Override
    public void accept(BaseResponse<List<DevInfo>> response) {
        if (NetUtils.isListSuccess(response)) {
            activity.updateDeviceListView(response.getData());
        } else {
            DeviceConditionSelectActivity.showNoDeviceTypeToast(activity, "暂无此类型设备");
            activity.updateDeviceListView(Collections.emptyList());
        }
    }
}
