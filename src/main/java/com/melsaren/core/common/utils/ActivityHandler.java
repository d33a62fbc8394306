package com.melsaren.core.common.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * 管理打开的activity，栈顶是最后打开的一个
 */
public class ActivityHandler {
    private static ActivityHandler instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityHandler getInstance() {
        if (instance == null) {
            instance = new ActivityHandler();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 只移出栈，不关闭(activity 自己销毁时调用)
     */
    public void removeActivityNotFinish(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭这个类的所有activity
     */
    public void removeActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 栈顶(最后打开)的 activity，没有时返回 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public String getTopActivityName() {
        Activity activity = currentActivity();
        return activity == null ? "" : activity.getClass().getName();
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
