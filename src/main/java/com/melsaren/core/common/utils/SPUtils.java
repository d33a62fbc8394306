/*
 * Reads and writes string and boolean values in one named private preferences file per instance.
 */
package com.melsaren.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsaren.core.common.base.BaseCore;

/**
 * 按名字打开的 SharedPreferences，BaseCore.app 要先设置好；每次都从当前的 BaseCore.app 取
 */
public class SPUtils {
    private final String spName;

    public SPUtils(String spName) {
        this.spName = spName;
    }

    private SharedPreferences sp() {
        // Fetched on each call, so an instance can be created before BaseCore.app is set, as long
        // as it is used only after that.
        return BaseCore.app.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background; a read right after still sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * 没有存过时返回 ""
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }
}
