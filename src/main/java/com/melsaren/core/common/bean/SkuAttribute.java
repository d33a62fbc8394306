package com.melsaren.core.common.bean;

import java.io.Serializable;

/**
 * One spec of a sku: its name (key) and the chosen value.
 */
public class SkuAttribute implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
