/*
 * Popup that lists maps by their "name" entry and reports the one tapped. The library builds the
 * content from onCreateContentView. setData then finds the RecyclerView in it and attaches a new
 * adapter with the list. Item taps pass the tapped map to the callback before dismissing the
 * popup.
 */
package com.melsaren.core.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.base.BaseCompatAdapter;

import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class LogisticsCompanyPop extends BasePopupWindow {
    Context context;
    private RecyclerView rcy;
    private CompanyAdapter companyAdapter;

    public LogisticsCompanyPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_log_com);
    }

    /**
     * Each call creates a fresh adapter, so a second call replaces both the list and the tap
     * handling from the first.
     */
    public void setData(List<Map<String, Object>> list, final BaseCallback<Map<String, Object>> callback) {
        rcy = (RecyclerView) findViewById(R.id.rcy);
        rcy.setLayoutManager(new LinearLayoutManager(context));
        companyAdapter = new CompanyAdapter();
        rcy.setAdapter(companyAdapter);
        companyAdapter.setNewData(list);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callback != null) {
                    // The position indexes the adapter's list, so the callback receives the map
                    // shown in that row.
                    callback.response(companyAdapter.getData().get(position));
                }
                if (LogisticsCompanyPop.this != null) {
                    LogisticsCompanyPop.this.dismiss();
                }
            }
        });
    }


    public class CompanyAdapter extends BaseCompatAdapter<Map<String, Object>, BaseViewHolder> {

        public CompanyAdapter() {
            super(R.layout.item_pop_lc);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            // Every map needs a non-null "name" value, or toString throws a NullPointerException
            // while binding.
            tv_name.setText(item.get("name").toString());
        }
    }
}
