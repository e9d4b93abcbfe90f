package com.billy.cc.core.component.fakeapplication;

import android.content.Context;

/**
 * 各组件Application周期管理接口
 */
public interface IFakeApplication {

    /**
     * 组件的名字，请确保不重复
     */
    String getName();

    /**
     * 通知对应的Application执行了onCreate方法
     */
    void onCreate(Context application);

    /**
     * 通知对应的Application执行了onLogin方法
     */
    void onLogin();

    /**
     * 通知对应的Application执行了exitLogin方法
     */
    void onExitLogin();

    /**
     * 通知对应的Application执行了onTerminate方法
     */
    void onTerminate();

}
