/*
 * Message summary: a total count plus one ItemBean each for order and system messages.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class SystemMessageBean implements Serializable {

    /**
     * count is a separate field, so nothing here keeps it equal to the sum of the two unread
     * numbers.
     */
    private int count;
    /**
     * ItemBean implements Serializable so that serializing this object, which holds two of them,
     * does not fail.
     */
    private ItemBean order;
    private ItemBean system;

    public int getCount() {
        return count;
    }

    public ItemBean getOrder() {
        return order;
    }

    public ItemBean getSystem() {
        return system;
    }

    /**
     * Unread count and the newest message of one message kind.
     */
    public static class ItemBean implements Serializable {

        private int unread;
        private String newest;

        public int getUnread() {
            return unread;
        }

        public String getNewest() {
            return newest;
        }
    }
}
