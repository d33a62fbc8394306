/*
 * A delivery address as the server sends it: name, phone, area and detail, province, city, county,
 * area code, a tag and a default flag. It also holds a select flag that only the app sets. It is
 * Serializable so whole addresses can be passed between screens.
 */
package com.melsaren.core.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private int id;
    private String name;
    private String phone;
    private String area;
    private String detail;
    private String province;
    private String city;
    private String county;
    private String area_code;
    private String tag;
    /**
     * The JSON key is default, which is a Java keyword, so the field takes another name and this
     * annotation maps it.
     */
    @SerializedName("default")
    private boolean defaultX;
    /**
     * This field has no JSON mapping of its own and is the only one with a setter, so the app can
     * mark an address as chosen.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getTag() {
        return tag;
    }

    public boolean isDefaultX() {
        return defaultX;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
