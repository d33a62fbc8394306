/*
 * Groups an InviteBean of url, rule and mode strings with a list of PostrersBean entries, each
 * holding one image string.
 */
package com.melsaren.core.common.bean;

import java.util.List;

public class InviteSystemBean {

    private InviteBean invite;
    private List<PostrersBean> postrers;

    public InviteBean getInvite() {
        return invite;
    }

    public List<PostrersBean> getPostrers() {
        return postrers;
    }

    /**
     * All three fields are plain Strings; nothing in this class parses or checks the url.
     */
    public static class InviteBean {

        private String url;
        private String rule;
        private String mode;

        public String getUrl() {
            return url;
        }

        public String getRule() {
            return rule;
        }

        public String getMode() {
            return mode;
        }
    }

    public static class PostrersBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
