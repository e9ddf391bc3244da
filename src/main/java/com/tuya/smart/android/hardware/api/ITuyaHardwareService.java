package com.tuya.smart.android.hardware.api;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;

/**
 * sdk 硬件接口
 */

public interface ITuyaHardwareService {
    /**
     * 启动组件
     */
    void start(Context context);

    /**
     * 停止组件
     */
    void stop(Context context);

    /**
     * 注册设备发现监听
     */
    void registerDevFindListener(IDevFindListener listener);

    /**
     * 取消注册设备发现监听
     */
    void unregisterDevFindListener(IDevFindListener listener);

    /**
     * 注册对硬件设备返回监听
     */
    void registerResponseListener(IDevResponseListener listener);

    /**
     * 取消注册对硬件设备返回监听
     */
    void unregisterResponseListener(IDevResponseListener listener);

    /**
     * 发送到对应局域网HgwBean
     *
     * @param bean 目标设备
     */
    void send(HgwBean bean);

    /**
     * 对指定的ip和端口发送数据
     *
     * @param ip       目标ip
     * @param port     目标port
     * @param data     需要发送的数据
     * @param callback 发送结果回调
     */
    void transfer(String ip, int port, byte[] data, ITransferResultCallback callback);
}
