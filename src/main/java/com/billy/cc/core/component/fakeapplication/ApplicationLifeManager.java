/*
 * Keeps one shared registry of IFakeApplication components keyed by name and forwards Application
 * creation, login, logout and terminate events to every registered component. Components must be
 * registered before a dispatch call, or they miss that event.
 */
package com.billy.cc.core.component.fakeapplication;

import android.app.Application;
import android.text.TextUtils;

import com.billy.cc.core.component.CCUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件的Application周期管理类，提供注册、分发（Application、login、exitLogin、terminal）的功能
 */
public class ApplicationLifeManager {

    /**
     * HashMap keyed by getName(), so components are notified in no fixed order, and it is not
     * synchronized.
     */
    private Map<String, IFakeApplication> applicationMap = new HashMap<>();

    /**
     * The holder class is loaded on the first getInstance() call, so the singleton is created
     * lazily and the JVM's class initialization makes creation thread-safe.
     */
    private static class SingletonHolder {
        private static ApplicationLifeManager INSTANCE = new ApplicationLifeManager();
    }

    public static ApplicationLifeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static void init() {

    }

    public void registerFakeApplication(IFakeApplication fakeApplication) {
        if (null != fakeApplication) {
            try {
                String name = fakeApplication.getName();
                // A null or empty name is logged and the component is dropped.
                if (TextUtils.isEmpty(name)) {
                    Logger.d("component " + fakeApplication.getClass().getName() + " register with an empty name. abort this component.");
                } else {
                    // A repeated name replaces the component registered earlier.
                    applicationMap.put(name, fakeApplication);
                }
            } catch (Exception e) {
                // An exception from getName() is printed, and the component stays unregistered.
                CCUtil.printStackTrace(e);
            }
        }
    }

    public void dispatchOnCreate(Application application) {
        // An exception thrown by one component's callback ends the loop, so the remaining
        // components are not notified.
        for (Map.Entry<String, IFakeApplication> entry : applicationMap.entrySet()) {
            IFakeApplication fakeApplication = entry.getValue();
            fakeApplication.onCreate(application);
        }
    }

    public void dispatchLogin() {
        for (Map.Entry<String, IFakeApplication> entry : applicationMap.entrySet()) {
            IFakeApplication fakeApplication = entry.getValue();
            fakeApplication.onLogin();
        }
    }

    public void dispatchExitLogin() {
        for (Map.Entry<String, IFakeApplication> entry : applicationMap.entrySet()) {
            IFakeApplication fakeApplication = entry.getValue();
            fakeApplication.onExitLogin();
        }
    }

    public void dispatchOnTerminal() {
        for (Map.Entry<String, IFakeApplication> entry : applicationMap.entrySet()) {
            IFakeApplication fakeApplication = entry.getValue();
            fakeApplication.onTerminate();
        }
    }
}
