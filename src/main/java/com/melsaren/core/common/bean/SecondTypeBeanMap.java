/*
 * Serializable wrapper around a map from String keys to lists of SecondTypeBean.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SecondTypeBeanMap implements Serializable {
    private Map<String, List<SecondTypeBean>> SecondTypeBeanMap;

    /**
     * Returns the stored map itself, so changes made through it affect this object.
     */
    public Map<String, List<SecondTypeBean>> getSecondTypeBeanMap() {
        return SecondTypeBeanMap;
    }

    public void setSecondTypeBeanMap(Map<String, List<SecondTypeBean>> secondTypeBeanMap) {
        SecondTypeBeanMap = secondTypeBeanMap;
    }
}
