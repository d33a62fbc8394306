/*
 * One category entry: its id, a parent id, a display name and an icon, all kept as strings.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class SecondTypeBean implements Serializable {

    private String category_id;
    private String parent_cid;
    private String cat_name;
    private String cat_icon;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getParent_cid() {
        return parent_cid;
    }

    public void setParent_cid(String parent_cid) {
        this.parent_cid = parent_cid;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    /**
     * cat_icon has a getter but no setter, unlike the other three fields, so Java callers cannot
     * change it after the object is built.
     */
    public String getCat_icon() {
        return cat_icon;
    }
}
