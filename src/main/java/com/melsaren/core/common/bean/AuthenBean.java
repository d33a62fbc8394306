/*
 * The identity verification answer: an int status and a data object with name, number, front, back
 * and reason strings.
 */
package com.melsaren.core.common.bean;

public class AuthenBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only read through getters; every field stays null when the answer has no data object.
     */
    public static class DataBean {

        private String name;
        private String number;
        private String front;
        private String back;
        private String reason;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getFront() {
            return front;
        }

        public String getBack() {
            return back;
        }

        public String getReason() {
            return reason;
        }
    }
}
