/*
 * Fills one wallet-stream row per WalletStreamBean in a quick-adapter list. convert picks the row
 * image from goods data or from the entry type. It shows a confirmation progress bar out of 12 and
 * opens the transfer detail on click. It also colors the price by action, chooses the status text
 * and color from the type and status, and formats the creation date. Each row is rebound from its
 * bean, and every branch sets only the views it touches.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.WalletStreamBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class COMCWalletAdapter extends BaseQuickAdapter<WalletStreamBean, BaseViewHolder> {


    /**
     * The row layout is supplied by the caller, and it must contain each view id that convert
     * looks up.
     */
    public COMCWalletAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletStreamBean item) {
        helper.setText(R.id.tv_good_name, item.getTitle());
        RoundedImageView imgGood = helper.getView(R.id.img_good);
        ProgressBar pb_good = helper.getView(R.id.pb_good);
        final TextView tv_status = helper.getView(R.id.tv_status);
        // A goods image takes precedence; without one, type 10 and type 14 use fixed icons and
        // type 17 uses an icon chosen by its extend type. Any other type receives an empty URL
        // with the default drawable.
        if (EmptyUtils.isNotEmpty(item.getExtend()) && EmptyUtils.isNotEmpty(item.getExtend().getGoods())) {
            GlideUtils.loadImage(imgGood, item.getExtend().getGoods().getImage(), mContext, R.drawable.comc_shoping_moren_icon);
        } else {
            if (item.getType() == 10) {
                imgGood.setImageResource(R.drawable.comc_ti_icon);
            } else if (item.getType() == 17) {
                // This branch also runs when extend exists but has no goods, so extend is checked
                // separately here.
                WalletStreamBean.ExtendGood extend = item.getExtend();
                if (extend != null) {
                    String good_type = extend.getType();
                    imgGood.setImageResource(ComcUtil.getIconDrawable(good_type));
                } else {
                    imgGood.setImageResource(R.drawable.comc_shoping_moren_icon);
                }
            } else if (item.getType() == 14) {
                //充值
                imgGood.setImageResource(R.drawable.comc_chong_icon);
            } else {
                // An empty URL is passed with the default shopping drawable as the fallback image.
                GlideUtils.loadImage(imgGood, "", mContext, R.drawable.comc_shoping_moren_icon);
            }

        }


        final WalletStreamBean.OperateBean operateBean = item.getOperateBean();
        // The bar shows only for 1 to 11 confirmations out of a fixed maximum of 12; for example,
        // 5 confirmations fill five twelfths, while 0 or exactly 12 hide the bar.
        if (operateBean != null && operateBean.getConfirm() > 0 && operateBean.getConfirm() != 12) {
            pb_good.setVisibility(View.VISIBLE);
            pb_good.setMax(12);
            pb_good.setProgress(operateBean.getConfirm());
        } else {
            pb_good.setVisibility(View.GONE);
        }

        // The listener is set on every bind, so it captures the operateBean for this row's item;
        // rows without one ignore clicks.
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (operateBean != null) {
                    TransferDetailActivity.toTransferDetailActivity(mContext, operateBean);
                }
            }
        });
        final TextView tv_price = helper.getView(R.id.tv_price);
        // Action 1 shows the price in red and action 2 in dark grey; any other action leaves
        // tv_price as it is.
        if (item.getAction() == 1) {
            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_f0250f));
            helper.setText(R.id.tv_price, item.getPriceName());
        } else if (item.getAction() == 2) {
            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setText(R.id.tv_price, item.getPriceName());
        }

        // For type 10, the status comes from the operate bean: 4 means success, 2 means failed and
        // greys out both the status and the price, and any other value shows as confirming.
        if (item.getType() == 10) {
            int st = item.getOperateBean().getStatus();
            if (st == 4) {
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_status.setText("提现成功");
            } else if (st == 2) {
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                tv_status.setText("提现失败");
            } else {
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_fca43c));
                tv_status.setText("确认中");
            }
        } else {
            // For other types, status 1 reads as credited for types 3 and 13, or for types 5 and 6
            // with action 1, and as success otherwise. Status 0 uses the matching pending-credit
            // or confirming text in orange.
            if (item.getStatus() == 1) {
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                if (item.getType() == 3 || item.getType() == 13) {
                    tv_status.setText("已入账");
                } else if ((item.getType() == 5 || item.getType() == 6) && item.getAction() == 1) {
                    tv_status.setText("已入账");
                } else {
                    tv_status.setText("成功");
                }
            } else if (item.getStatus() == 0) {
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_fca43c));

                if (item.getType() == 3 || item.getType() == 13) {
                    tv_status.setText("待入账");
                } else if ((item.getType() == 5 || item.getType() == 6) && item.getAction() == 1) {
                    tv_status.setText("待入账");
                } else {
                    tv_status.setText("确认中");
                }
            } else if (item.getStatus() == 2) {
                // Status 2 greys out both the status and the price, overriding the action color
                // set above, and shows the closed-transaction text.
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

                tv_status.setText("交易关闭");
            }
        }

        // Rewrites created_at using the pattern "yyyy.MM.dd", so only the date is shown.
        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(), "yyyy.MM.dd"));
    }
}
