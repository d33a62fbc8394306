/*
 * One entry with an int type, an image string and content text, all read-only.
 */
package com.melsaren.core.common.bean;

public class NewHandBean {

    private int type;
    private String image;
    private String content;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
