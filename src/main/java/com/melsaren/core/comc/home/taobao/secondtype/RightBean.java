/*
 * Holds one row of the right-hand category panel: a type that tells RightAdapter which layout to
 * use, and either the heading category or the list of categories for a grid.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import com.melsaren.core.common.bean.SecondTypeBean;

import java.util.List;

public class RightBean {
    //0 标题 1 数据
    private int type;
    /**
     * Read by RightAdapter only for title rows.
     */
    private SecondTypeBean head;
    /**
     * Read by RightAdapter only for grid rows, as the data for a GridTypeAdapter.
     */
    private List<SecondTypeBean> datas;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SecondTypeBean getHead() {
        return head;
    }

    public void setHead(SecondTypeBean head) {
        this.head = head;
    }

    public List<SecondTypeBean> getDatas() {
        return datas;
    }

    public void setDatas(List<SecondTypeBean> datas) {
        this.datas = datas;
    }
}
