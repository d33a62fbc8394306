// Stand-in for Umeng's MobclickAgent (com.umeng.analytics), an outside analytics service: page
// statistics are not collected.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
