package com.melsaren.core.common.bean;

import java.util.List;

/**
 * One section of the welfare list, built locally: its type and goods.
 */
public class WelfareBean {

    private int type;
    private List<GoodsHomeBean> datas;

    public WelfareBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public List<GoodsHomeBean> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsHomeBean> datas) {
        this.datas = datas;
    }
}
