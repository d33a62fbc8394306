/*
 * Binds condition rows for one VIP level. Each row shows a description and a progress bar filled
 * to result_num out of value. Depending on the showStatus flag and the row's key, it also shows an
 * invite button that opens InviteFriendActivity, or a completed marker. VipPowerFragment creates
 * two of these adapters, one for indirect conditions and one for bonus conditions. For levels
 * above the user's, it calls setShowStatus(false) on the bonus adapter, which hides both the
 * button and the marker.
 */
package com.melsaren.core.comc.home.vip;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.InviteFriendActivity;
import com.melsaren.core.common.bean.VipEquityBean;
import com.melsaren.core.common.tool.NoDoubleClickListener;

import java.util.Arrays;
import java.util.List;

public class ConditionAdapter extends BaseQuickAdapter<VipEquityBean.ConditionBean.BonusBean, BaseViewHolder> {

    /**
     * Defaults to true and is read by convert for each row; the setter does not refresh rows
     * already bound, so it has to be set before data arrives.
     */
    boolean showStatus=true;
    /**
     * Keys whose unfinished rows get the invite button; a row with any other key shows no invite
     * button.
     */
    private List<String> showInvite= Arrays.asList("gold","bronze","invite:user","first:order","bronze:bonus","gold:bonus");
    public ConditionAdapter() {
        super(R.layout.item_contion);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEquityBean.ConditionBean.BonusBean item) {
        TextView tv_level_status=helper.getView(R.id.tv_level_status);
        TextView tv_invite=helper.getView(R.id.tv_invite);
        LinearLayout ll_progress = helper.getView(R.id.ll_progress);
        ProgressBar pb_invite = helper.getView(R.id.pb_invite);
        // The max is set before the progress so the new progress is not clamped to a recycled
        // view's old max. For example, value 5 and result_num 3 give a bar three-fifths full and
        // the label "3/5(人)".
        pb_invite.setMax(item.getValue());
        pb_invite.setProgress(item.getResult_num());
        helper.setText(R.id.tv_title,item.getDesc());
        helper.setText(R.id.tv_pb_num,item.getResult_num()+"/" +item.getValue()+"(人)");
        if (showStatus) {
            String key = item.getKey();
            if (showInvite.contains(key)) {
                tv_invite.setVisibility(View.VISIBLE);
            } else {
                tv_invite.setVisibility(View.GONE);
            }
            // A finished row shows the status marker and overrides the invite choice above, so a
            // finished "gold" row has no invite button.
            if (item.isResult()) {
                tv_level_status.setVisibility(View.VISIBLE);
                tv_invite.setVisibility(View.GONE);
            } else {
                tv_level_status.setVisibility(View.GONE);
            }
        }else {
            tv_invite.setVisibility(View.GONE);
            tv_level_status.setVisibility(View.GONE);
        }
        // Rows keyed "become:level" hide the progress area whatever showStatus is.
        if ("become:level".equals(item.getKey())) {
            ll_progress.setVisibility(View.GONE);
        }else {
            ll_progress.setVisibility(View.VISIBLE);
        }
        // The listener is reattached on every bind, even when the button is hidden, so a recycled
        // view never keeps a stale handler.
        tv_invite.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mContext.startActivity(new Intent(mContext,InviteFriendActivity.class));
            }
        });
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }
}
