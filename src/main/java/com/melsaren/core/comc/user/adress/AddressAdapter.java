/*
 * Binds each AddressBean into one list row: name with phone, area joined to detail, a default
 * badge, an optional tag, and a check image. Whether the check image shows is fixed for the whole
 * adapter, while its drawable follows each bean's select flag. The edit icon opens the add-address
 * screen with that row's bean.
 */
package com.melsaren.core.comc.user.adress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.utils.EmptyUtils;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    /**
     * Set once in the constructor; decides for every row whether the check image is visible at
     * all.
     */
    boolean isCheck;

    public AddressAdapter(int layoutResId, boolean isCheck) {
        super(layoutResId);
        this.isCheck = isCheck;

    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean item) {
        ImageView img_check = helper.getView(R.id.img_check);
        TextView tv_moren = helper.getView(R.id.tv_moren);
        TextView tv_other = helper.getView(R.id.tv_other);

        // Name and phone share one text view, separated by a run of spaces; the address line below
        // joins area and detail with no separator.
        helper.setText(R.id.tv_name, item.getName() + "      " + item.getPhone());
        helper.setText(R.id.tv_adress, item.getArea() + item.getDetail());
        if (item.isDefaultX()) {
            tv_moren.setVisibility(View.VISIBLE);
        } else {
            tv_moren.setVisibility(View.GONE);
        }
        // A null or empty tag hides the tag view. Rows are recycled, so each branch sets
        // visibility both ways, or a reused row would keep an earlier row's tag or badge.
        if (EmptyUtils.isNotEmpty(item.getTag())) {
            tv_other.setVisibility(View.VISIBLE);
            tv_other.setText(item.getTag());
        } else {
            tv_other.setVisibility(View.GONE);

        }
        if (isCheck) {
            img_check.setVisibility(View.VISIBLE);
        } else {
            img_check.setVisibility(View.GONE);
        }

        // The drawable is set even when the image is hidden, so the select flag only shows up in
        // check mode.
        if (item.isSelect()) {
            img_check.setImageResource(R.drawable.img_dizhi_gouxuan);
        } else {
            img_check.setImageResource(R.drawable.img_dizhi_gouxuan1);
        }

        // The listener captures the final item, so a click edits the bean that was bound to this
        // row.
        helper.setOnClickListener(R.id.img_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAddressActivity.toAddAdressActivity(mContext, item);
            }
        });


    }
}
