/*
 * Binds one income log entry per row: the target user's avatar and name, the amount with a ￥
 * prefix, the creation date as yyyy-MM-dd, and a colored type label and status text chosen from
 * the entry's fields.
 */
package com.melsaren.core.comc.home.taobao;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.TaobaoLogsBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class FansIncomeAdapter extends BaseQuickAdapter<TaobaoLogsBean,BaseViewHolder> {

    public FansIncomeAdapter() {
        super(R.layout.item_fans_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoLogsBean item) {
        ImageView img_head = helper.getView(R.id.img_head);
        // The target user is read directly for both avatar and name, so each entry needs one.
        GlideUtils.loadUserImage(img_head,item.getTarget_user().getAvatar(),mContext);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_status = helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_name,item.getTarget_user().getName());
        helper.setText(R.id.tv_amount,"￥"+item.getAmount());
        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(),"yyyy-MM-dd"));
        // Only "fans:order" and "buy:member" set a label. Any other type clears the label.
        String target_type = item.getTarget_type();
        // Calling equals on the literal keeps a null target_type from throwing; it falls through
        // to the clearing branch.
        if("fans:order".equals(target_type)){
            tv_type.setText("下单");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_4AB75A));
        }else if("buy:member".equals(target_type)){
            tv_type.setText("会员礼包");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_EA6839));
        }else{
            // Rows are reused, so the label must be cleared here or a previous row's text would
            // remain visible.
            tv_type.setText("");
        }

        // The same rule applies to status: values other than 0, 1 and 2 clear the status text.
        int status = item.getStatus();
        // A status of 2, for example, skips the first two checks and takes the third branch with
        // color_999999.
        if(status==0){
            tv_status.setText("待结算");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_EA6839));
        }else if(status==1){
            tv_status.setText("已结算");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }else if(status==2){
            tv_status.setText("已取消");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else{
            tv_status.setText("");
        }

    }
}
