/*
 * User profile with scalar fields and nested detail, member, inviter, address and taobaoke parts.
 * Most fields are read-only through getters. Avatar, pay password status, member, inviter and
 * address have setters, so local code can change those on a loaded user.
 */
package com.melsaren.core.common.bean;

import java.util.Map;

/**
 * The logged-in user as the server sends it; DefalutSp keeps it as JSON.
 */
public class UserBean {

    private int id;
    private String name;
    private String avatar;
    private String phone;
    private String complete_phone;
    private int sex;
    private String bio;
    private String code;
    private String created_at;
    /**
     * Because pay_pass_status has a setter, callers can flip it on the stored object.
     */
    private boolean pay_pass_status;
    private DetailBean detail;
    private MemberBean member;
    private InviteUser inviter;
    private AddressBean address;
    private TaobaokeBean taobaoke;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getComplete_phone() {
        return complete_phone;
    }

    public int getSex() {
        return sex;
    }

    public String getBio() {
        return bio;
    }

    public String getCode() {
        return code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isPay_pass_status() {
        return pay_pass_status;
    }

    public void setPay_pass_status(boolean pay_pass_status) {
        this.pay_pass_status = pay_pass_status;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public InviteUser getInviter() {
        return inviter;
    }

    public void setInviter(InviteUser inviter) {
        this.inviter = inviter;
    }

    /**
     * address is write-only here: it has a setter but no getter.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public TaobaokeBean getTaobaoke() {
        return taobaoke;
    }

    /**
     * sex is 0 (保密), 1 (男) or 2 (女), as ChangeSexActivity sends it.
     */
    public String getSexName() {
        // Any value other than 1 or 2, including an unassigned 0 or an unexpected 3, falls through
        // to 保密.
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        }
        return "保密";
    }

    public static class DetailBean {

        private String birthday;
        /**
         * getExtend returns the stored map itself, so callers who edit it change the user object;
         * setExtend likewise keeps the given map, not a copy.
         */
        private Map<String, Object> extend;

        public String getBirthday() {
            return birthday;
        }

        public Map<String, Object> getExtend() {
            return extend;
        }

        public void setExtend(Map<String, Object> extend) {
            this.extend = extend;
        }
    }

    /**
     * MemberBean has setters for all four fields but getters only for id and icon, so name and
     * level can be written but not read through this class.
     */
    public static class MemberBean {

        private int id;
        private String name;
        private String icon;
        private String level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }

    /**
     * Holds one relation id string.
     */
    public static class TaobaokeBean {

        private String relation_id;

        public String getRelation_id() {
            return relation_id;
        }
    }
}
