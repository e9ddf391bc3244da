/*
 * RxJava error callback that sends any Throwable to the activity's static helper, which shows the
 * request-error message.
 */
package com.mimevo.app.android.feature.device.select;

import io.reactivex.functions.Consumer;

public class ConditionErrorConsumer implements Consumer<Throwable> {
    public DeviceConditionSelectActivity activity;
    @Override
    public void accept(Throwable throwable) {
        DeviceConditionSelectActivity.showConditionError(activity);
    }
}
