/*
 * Static facade over one SharedPreferences-backed SPUtils file, used for the login flag, token,
 * guide flag and generic strings. It also stores the user and system-config beans as Gson JSON
 * text under fixed keys. Each save method pairs with a get method that reads the same key back.
 */
package com.melsaren.core.common.tool;

import com.google.gson.Gson;
import com.melsaren.core.common.bean.SystemConfigBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.utils.SPUtils;

public class DefalutSp {
    /**
     * Created on first use by getSpUtils, and every method here goes through that getter.
     */
    private static SPUtils spUtils;
    public final static String defalut_sp = "defalut_sp";

    public static SPUtils getSpUtils() {
        if (spUtils == null) {
            spUtils = new SPUtils(defalut_sp);
        }
        return spUtils;
    }

    /**
     * Writes the flag under "needGuide2", the same key that getNeedGuide reads.
     */
    public static void saveNeedGuide(boolean flag) {
        getSpUtils().put("needGuide2", flag);
    }

    /**
     * The whole bean is written as one JSON string, so a later save replaces the earlier one
     * completely.
     */
    public static void saveUserBean(UserBean userInfoBean) {
        getSpUtils().put("userInfoBean", new Gson().toJson(userInfoBean));
    }

    /**
     * Returns a new object on each call, made from the stored JSON. Changes to it are not kept
     * until saveUserBean is called again.
     */
    public static UserBean getUserBean() {
        String str = getSpUtils().getString("userInfoBean");
        return new Gson().fromJson(str, UserBean.class);
    }


    public static void saveSystemConfig(SystemConfigBean bean) {
        getSpUtils().put("SystemConfigBean", new Gson().toJson(bean));
    }

    public static SystemConfigBean getSystemConfig() {
        String str = getSpUtils().getString("SystemConfigBean");
        return new Gson().fromJson(str, SystemConfigBean.class);
    }


    /**
     * Defaults to true, so the guide counts as needed until saveNeedGuide(false) is stored.
     */
    public static boolean getNeedGuide() {
        return getSpUtils().getBoolean("needGuide2", true);
    }

    public static void putString(String key, String value) {
        getSpUtils().put(key, value);
    }

    public static String getString(String key) {
        return getSpUtils().getString(key);
    }

    public final static String LAUNCHBOOT = "launchBoot";

    public final static String TOKEN = "Token";

    public final static String ISLOGIN = "Islogin";

    /**
     * The token shares the generic string store, so putString(TOKEN, ...) and getString(TOKEN)
     * reach the same value.
     */
    public static void putToken(String token) {
        getSpUtils().put(TOKEN, token);
    }

    public static String getToken() {
        return getString(TOKEN);
    }


    public static void putIsLogin(Boolean bol) {
        getSpUtils().put(ISLOGIN, bol);
    }

    /**
     * Calls getBoolean with no explicit default, unlike getNeedGuide, so an unset flag gets
     * whatever default SPUtils supplies.
     */
    public static boolean getIsLogin() {
        return getSpUtils().getBoolean(ISLOGIN);
    }
}
