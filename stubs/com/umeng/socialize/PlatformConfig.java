// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize): the WeChat keys are not used,
// as no share or login goes out from here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
