package com.mimevo.app.android.feature.setting.family;

/**
 * 家庭成员角色常量
 */
public class MemberConstant {

    //是管理员
    public static final int HOST = 2;
    //普通成员
    public static final int MEMBER = 3;
}
