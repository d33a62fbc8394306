/*
 * One advertisement: title, image, link and link type, all strings. It is Serializable so it can
 * be put into intent extras or a Bundle.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class AdBean implements Serializable {

    private String title;
    private String image;
    private String link;
    private String link_type;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getLink_type() {
        return link_type;
    }
}
