package com.melsaren.core.comc.widgets;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.tool.DefalutSp;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens Taobao item and coupon links through Baichuan.
 */
public class TaoBaoUtils {

    /**
     * Needs the user's Taobao authorisation (relation id); without it TaobaokeCheck is posted, so
     * the page can offer to authorise first or to go on without it.
     */
    public static void openByUrl(BaseActivity activity, String url) {
        if (DefalutSp.getUserBean().getTaobaoke() == null) {
            EventBus.getDefault().post(new EventBusBean.TaobaokeCheck());
            return;
        }
        openByUrlWithOutToken(activity, url);
    }

    /**
     * Opens the link as it is, whether or not the user has authorised Taobao.
     */
    public static void openByUrlWithOutToken(BaseActivity activity, String url) {
        AlibcTrade.openByUrl(activity, "", url, null, null, null, null, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult result) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
