/*
 * Binds home-screen columns into a horizontal row of icon-and-name cells and routes each tap by
 * the column's type. convert sizes each cell, sets its margins from the screen width and its
 * position, and loads the icon as a gif or a still image. It then sets a click listener that picks
 * the target screen for library, material, time, activity, gas, or any other type, which opens a
 * signed web page. For library and material, a column with children opens a tabbed screen with
 * them, and one without children opens a single list by target id.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.TaobaoNormalTypeActivity;
import com.melsaren.core.comc.home.taobao.secondtype.FreeShipActivity;
import com.melsaren.core.comc.product.FlashSale2Activity;
import com.melsaren.core.comc.product.sku_library.utils.ScreenUtils;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class MainTabAdapter extends BaseQuickAdapter<TaoBaoHomeBean.Column, BaseViewHolder> {

    public MainTabAdapter() {
        super(R.layout.item_main_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaoBaoHomeBean.Column item) {

        //算出4个的间距
        int space = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(4 * 70)) / 4;

        ImageView img_icon = helper.getView(R.id.img_icon);
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The width is fixed at 50dp and overrides the MATCH_PARENT passed to the constructor.
        params.width = DensityUtil.dp2px(50);

        int layoutPosition = helper.getLayoutPosition();

        //第一个和最后一个 需要设置边距
        if (layoutPosition == 0) {
            params.leftMargin = DensityUtil.dp2px(15);
        }
        // Every cell gets the gap on its right. The first cell also gets 15dp on its left, and the
        // last cell's gap is replaced by 15dp, so a one-item row gets 15dp on both sides.
        params.rightMargin = space;

        if (layoutPosition == mData.size() - 1) {
            params.rightMargin = DensityUtil.dp2px(15);
        }

        ll_content.setLayoutParams(params);

        helper.setText(R.id.tv_name, item.getName());

        //gif需要单独加载
        String icon = item.getIcon();

        // endsWith is called on icon, so it must be non-null. The check is case-sensitive, so a
        // name ending in ".GIF" is loaded as a still image.
        if (icon.endsWith(".gif")) {
            GlideUtils.loadGif(img_icon, icon, mContext);
        } else {
            GlideUtils.loadImage(img_icon, icon, mContext);
        }


        // A new listener is set on each bind and captures that bind's item.
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onNoDoubleClick(View v) {
                String type = item.getType();
                if ("library".equals(type)) {
                    //如果是普通类型的
                    if (EmptyUtils.isEmpty(item.getChildren())){
                        TaobaoNormalTypeActivity.toTaobaoNormalTypeActivity(mContext, item.getTarget_id(), item.getName());
                    }else {
                        LibraryTypeActivety.toLibraryTypeActivety(mContext, item.getName(), item.getChildren());
                    }
                    //极有券的
                } else if ("material".equals(type)) {
                    if (EmptyUtils.isEmpty(item.getChildren())){
                        MaterialGoodActivity.toMaterialGoodActivity(mContext, item.getTarget_id(), item.getName());
                    }else {
                        //包邮的模式
                        FreeShipActivity.toFreeShipActivity(mContext,item.getName(),item.getChildren());
                    }
                    //限时抢购的详情
                } else if ("time".equals(type)) {
                    mContext.startActivity(new Intent(mContext, FlashSale2Activity.class));
                    //活动的
                } else if ("activity".equals(type)) {
                    // An activity column with children does nothing on tap. Without children, its
                    // display fields are copied into a new Active for the detail screen.
                    if(EmptyUtils.isEmpty(item.getChildren())){
                        TaoBaoHomeBean.Active active = new TaoBaoHomeBean.Active();
                        active.setName(item.getName());
                        active.setBg_img(item.getBg_img());
                        active.setBg_color(item.getBg_color());
                        active.setTarget_id(item.getTarget_id());
                        active.setDesc(item.getDesc());
                        ActiveDetailActivity.toActiveDetailActivity(mContext,active);
                    }
                    //加气的界面
                } else if ("gas".equals(type)) {
                    // Uses the logged-in user's complete phone number from DefalutSp as the
                    // platform code.
                    String url = "https://open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE&platformCode=" + DefalutSp.getUserBean().getComplete_phone();
                    QuickoilActivity.startToQuickoilActivity(mContext, url, "");
                } else {//普通buy
                    //用户id
                    String md5 = MD5Utils.getMD5(DefalutSp.getUserBean().getId() + "");
                    long timestamp = System.currentTimeMillis();  //系统当前时间

                    Map<String, String> params = new HashMap<>();
                    params.put("machineCode", md5);
                    params.put("agentId", "YOUR_AGENT_ID");
                    params.put("timestamp", timestamp + "");
                    String url = "http://tq.jfshou.cn/seller/app/classify?machineCode=" + md5 + "&agentId=YOUR_AGENT_ID&timestamp=" + timestamp + "&sign=" + MD5Utils.getSign2(params);

                    QuickoilActivity.startToQuickoilActivity(mContext, url, "365");

                }
            }
        });
    }
}
