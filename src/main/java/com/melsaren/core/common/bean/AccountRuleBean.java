/*
 * Wraps an account rule answer: a value object holding a notice text and a content text, each read
 * through a getter.
 */
package com.melsaren.core.common.bean;

public class AccountRuleBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private String notice;
        private String content;

        public String getNotice() {
            return notice;
        }

        public String getContent() {
            return content;
        }
    }
}
