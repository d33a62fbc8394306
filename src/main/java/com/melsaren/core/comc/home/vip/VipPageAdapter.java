/*
 * Supplies one inflated card per VipEquityBean to a ViewPager, using the card view itself as the
 * page key.
 */
package com.melsaren.core.comc.home.vip;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.VipEquityBean;

import java.util.List;

/**
 * One card per maker level, in server order, showing the level name.
 */
public class VipPageAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<VipEquityBean> members;

    public VipPageAdapter(Context context, List<VipEquityBean> members) {
        this.mContext = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as its key, so an identity check matches them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_level_page, container, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_vip_level_name);
        tvName.setText(members.get(position).getName());
        // The pager does not add page views itself. The view is added here, and destroyItem
        // removes that same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
