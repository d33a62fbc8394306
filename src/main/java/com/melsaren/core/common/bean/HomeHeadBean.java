/*
 * One home section with an id, name, type string and image, holding a list of GoodsHomeBean items.
 * Every field is read-only, and items stays null unless it was set.
 */
package com.melsaren.core.common.bean;

import java.util.List;

public class HomeHeadBean {

    private int id;
    private String name;
    private String type;
    private String image;
    private List<GoodsHomeBean> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public List<GoodsHomeBean> getItems() {
        return items;
    }
}
