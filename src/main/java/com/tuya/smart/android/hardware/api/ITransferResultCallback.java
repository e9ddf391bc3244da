/*
 * Result callback with two outcomes: success with no data, or an error with a code and a message.
 */
package com.tuya.smart.android.hardware.api;

public interface ITransferResultCallback {
    void onSuccess();

    void onError(String code, String error);
}
