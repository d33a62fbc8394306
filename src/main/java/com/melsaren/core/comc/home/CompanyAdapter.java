/*
 * Binds a list of maps as rows showing each map's "name" value, and colours the row whose name
 * equals the value given to setTx as highlighted. Each map must hold a non-null "name", because
 * convert calls toString on it.
 */
package com.melsaren.core.comc.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;

import java.util.Map;

public class CompanyAdapter extends BaseCompatAdapter<Map<String, Object>, BaseViewHolder> {

    public CompanyAdapter() {
        super(R.layout.item_pop_lc);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.get("name").toString());
        // If setTx was never called, tx is null and this comparison is false, so every row gets
        // the default colour.
        if (item.get("name").toString().equals(tx)) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_7252E6));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    String tx;

    /**
     * Changing the highlighted name only affects rows bound afterwards; rows already shown keep
     * their colour until they are rebound.
     */
    public void setTx(String name) {
        tx = name;
    }

}
