/*
 * Address entry with an int id and a hash and tag string, exposed through getters only and
 * Serializable.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class WalletAddressBean implements Serializable {

    private int id;
    private String hash;
    private String tag;

    public int getId() {
        return id;
    }

    public String getHash() {
        return hash;
    }

    public String getTag() {
        return tag;
    }
}
