/*
 * One log line: title, amount and creation time as strings, an int status, a target type string,
 * and a nested user with name and avatar.
 */
package com.melsaren.core.common.bean;

public class TaobaoLogsBean {

    private String title;
    private String amount;
    private String created_at;
    private int status;
    private String target_type;
    /**
     * target_user can be null when it is unset, so read its name or avatar only after a null
     * check.
     */
    private TargetUserBean target_user;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget_type() {
        return target_type;
    }

    public TargetUserBean getTarget_user() {
        return target_user;
    }

    public static class TargetUserBean {

        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
