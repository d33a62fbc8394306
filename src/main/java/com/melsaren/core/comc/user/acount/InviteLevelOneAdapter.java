/*
 * Binds rows of invite records: avatar, name, formatted time, an amount, and a phone number that a
 * tap flips between masked and full form. Whether the full number is open is kept on each bean in
 * isShowPhone, so a recycled row is restored without animation on rebind. Opening one row calls
 * resetLast, which marks another open row with needColse and rebinds it so it animates back to the
 * masked side. Together these keep at most one row open when rows are opened one at a time.
 */
package com.melsaren.core.comc.user.acount;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.InviteRecordBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.TimeUtils;

import java.util.List;

public class InviteLevelOneAdapter extends BaseQuickAdapter<InviteRecordBean, BaseViewHolder> {
    public InviteLevelOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InviteRecordBean item) {
        RoundedImageView image = helper.getView(R.id.img_invite);
        GlideUtils.loadUserImage(image, item.getUser().getAvatar(), mContext);
        helper.setText(R.id.tv_name, item.getUser().getName());
        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(),
                "yyyy.MM.dd HH:mm:ss"));
        // The count is formatted by subToTwo and shown with a leading plus sign and a unit suffix.
        helper.setText(R.id.tv_price, "+" + ConvertUtils.subToTwo(item.getCount()) + "矿力");
        final ViewFlipper view_flipper = helper.getView(R.id.view_flipper);
        // Rows without a phone hide the flipper entirely, so tapping them only toggles the flag on
        // the bean.
        if (EmptyUtils.isEmpty(item.getUser().getPhone())) {
            view_flipper.setVisibility(View.GONE);
        } else {
            view_flipper.setVisibility(View.VISIBLE);
            String phone = item.getUser().getPhone();
            // Keeps the first three and everything from index 7 on, e.g. 13812345678 becomes
            // 138****5678; the phone must have at least 7 characters.
            String phoneNumber = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            helper.setText(R.id.tv_phone, phoneNumber);
            helper.setText(R.id.tv_phone2, phone);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before choosing animations, so a true value here means the
                // row is now opening.
                item.isShowPhone = !item.isShowPhone;
                if (item.isShowPhone) {
                    view_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom));
                    view_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top));
                    view_flipper.showNext();
                } else {
                    view_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom_click));
                    view_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top_click));
                    view_flipper.showNext();
                }
                if (item.isShowPhone) {
                    // Only opening a row closes another; closing a row leaves the others as they
                    // are.
                    resetLast(helper.getLayoutPosition());
                }
            }
        });

        // Restores the stored state with animations cleared, so recycling a row does not replay a
        // flip; child 1 is the open state and child 0 the closed one.
        if (item.isShowPhone) {
            view_flipper.setInAnimation(null);
            view_flipper.setOutAnimation(null);
            view_flipper.setFlipInterval(0);
            view_flipper.setDisplayedChild(1);
        } else {
            view_flipper.setInAnimation(null);
            view_flipper.setOutAnimation(null);
            view_flipper.setFlipInterval(0);
            view_flipper.setDisplayedChild(0);
        }

        // Runs after the restore above, so a row closed by resetLast ends on child 0 with the
        // closing animations set; the flag is cleared so later rebinds no longer animate.
        if (item.needColse) {
            view_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom_click));
            view_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top_click));
            view_flipper.setFlipInterval(1000);
            view_flipper.setDisplayedChild(0);
            item.needColse = false;
        }
    }

    /**
     * Stops at the first other open row it finds, so only one row is closed per call; the row at
     * position is skipped because it is the one just opened.
     */
    public void resetLast(int position) {
        List<InviteRecordBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) continue;
            if (data.get(i).isShowPhone) {
                data.get(i).needColse = true;
                data.get(i).isShowPhone = false;
                notifyItemChanged(i);
                return;
            }
        }
    }
}
