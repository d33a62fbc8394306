// Stand-in for Umeng share's UMShareConfig (com.umeng.socialize).
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
