/*
 * Static helper that prints a throwable's stack trace to standard error.
 */
package com.billy.cc.core.component;

/**
 * 组件的工具类
 */
public class CCUtil {

    /**
     * 打印异常的堆栈信息
     */
    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}
