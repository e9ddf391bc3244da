/*
 * RxJava success callback for an OtherDevices response that reacts only to failure, toasting the
 * response status through the activity. A successful response is not handled here. The activity
 * field must be assigned first.
 */
package com.mimevo.app.android.feature.device.select;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.OtherDevices;
import com.mimevo.app.android.network.NetUtils;

import io.reactivex.functions.Consumer;

public class OtherDevicesResponseConsumer implements Consumer<BaseResponse<OtherDevices>> {
    public DeviceConditionSelectActivity activity;
    @Override
    public void accept(BaseResponse<OtherDevices> response) {
        if (!NetUtils.isSuccess(response)) {
            DeviceConditionSelectActivity.showOtherDevicesErrorToast(activity, response.getStatus());
        }
    }
}
