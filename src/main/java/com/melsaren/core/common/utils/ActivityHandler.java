/*
 * A lazily created singleton keeps a stack of Activities: addActivity pushes one and
 * removeActivityNotFinish drops one without finishing it. currentActivity and getTopActivityName
 * read the top. removeActivity, finishAllActivity and AppExit finish matching or all entries.
 */
package com.melsaren.core.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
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
        // The same Activity added twice takes two entries, and removeActivityNotFinish drops only
        // the first of them.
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
        // Loops over a copy because matching entries are removed from the stack inside the loop.
        // Only the exact class matches, not subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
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
        // Returns an empty string, not null, when no Activity is held.
        return activity == null ? "" : activity.getClass().getName();
    }

    public void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(activityStack);
        // The stack is emptied before finishing, so it is already empty when the finished
        // Activities take themselves out.
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        finishAllActivity();
        // Ends the process right after the finish calls are made, without waiting for the
        // Activities to be destroyed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
