/*
 * One message with title, content and created_at, all Strings and read-only through getters.
 */
package com.melsaren.core.common.bean;

public class MessageBean {

    private String title;
    private String content;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
