/*
 * Holds one list of strings, item_detail, which its getter returns as stored.
 */
package com.melsaren.core.common.bean;

import java.util.List;

public class TaobaoGoodDetail {

    private List<String> item_detail;

    public List<String> getItem_detail() {
        return item_detail;
    }
}
