/*
 * Serializable holder of an Alipay account name and number, passed as an intent extra.
 */
package com.melsaren.core.comc.withdraw;

import java.io.Serializable;

public class ZfbBean implements Serializable {
    public ZfbBean(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public String name;
    public String count;
}
