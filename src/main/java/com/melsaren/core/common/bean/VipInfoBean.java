/*
 * Holds the VIP data as two lists, members of type VipEquityBean and equities of its nested
 * EquitiesBean type, with accessors only.
 */
package com.melsaren.core.common.bean;

import java.util.List;

public class VipInfoBean {

    private List<VipEquityBean> members;

    private List<VipEquityBean.EquitiesBean> equities;


    public List<VipEquityBean> getMembers() {
        return members;
    }

    public void setMembers(List<VipEquityBean> members) {
        this.members = members;
    }

    public List<VipEquityBean.EquitiesBean> getEquities() {
        return equities;
    }

    public void setEquities(List<VipEquityBean.EquitiesBean> equities) {
        this.equities = equities;
    }
}
