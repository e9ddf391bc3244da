/*
 * Extends the JPush common service without adding any behavior of its own.
 */
package com.mimevo.app.android.jiguang;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
