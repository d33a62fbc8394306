/*
 * Full-width bottom dialog that lists reasons fetched from the server and reports the one tapped.
 * initView sets up the list and starts the fetch. The response is wrapped into ReasonBean items,
 * with the one equal to reasonStr marked selected. A tap moves the selection to that row, passes
 * its reason text to the callback and dismisses the dialog.
 */
package com.melsaren.core.common.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.bean.ReasonBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;

import java.util.ArrayList;
import java.util.List;

public class ReasonDialog extends BaseDialog {
    Context context;
    RxManager rxManager;
    private ReasonAdapter reasonAdapter;
    BaseCallback<String> baseCallback;
    /**
     * The preselected reason. A null or unmatched value leaves every row unselected, and a value
     * that appears twice in the response marks both rows.
     */
    String reasonStr;

    /**
     * The callback is read at tap time; without one, a tap still updates the selection and
     * dismisses.
     */
    public void setCallListener(BaseCallback<String> baseCallback) {
        this.baseCallback = baseCallback;
    }

    public ReasonDialog(@NonNull Context context, RxManager rxManager, String reasonStr) {
        super(context, Gravity.BOTTOM);
        this.context = context;
        this.rxManager = rxManager;
        this.reasonStr = reasonStr;
    }

    @Override
    protected void initView() {
        ImageView img_close = findViewById(R.id.img_close);
        RecyclerView rcy = findViewById(R.id.rcy);
        rcy.setLayoutManager(new LinearLayoutManager(context));
        reasonAdapter = new ReasonAdapter();
        rcy.setAdapter(reasonAdapter);
        // The fetch starts only after reasonAdapter is assigned, which the success handler needs
        // in order to hold the new list.
        initData();
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReasonDialog.this.dismiss();
            }
        });
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the flag true only at the tapped index; for example, tapping the second of
                // three rows gives false, true, false.
                for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                    reasonAdapter.getData().get(i).setSelect(i == position);
                }
                // A full refresh redraws every row's icon, since the previously selected row can
                // be anywhere in the list.
                reasonAdapter.notifyDataSetChanged();
                if (baseCallback != null) {
                    baseCallback.response(reasonAdapter.getData().get(position).getReason());
                }
                if (ReasonDialog.this != null) {
                    ReasonDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MATCH_PARENT width makes the bottom-gravity dialog span the whole window width, while
        // the height follows the list content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void initData() {
        RetrofitClient.createApi(ComcApi.class)
                .getOrderReason()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<String>>(rxManager) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        List<ReasonBean> list = new ArrayList<>();
                        // Response order is kept, so rows appear in the order the server returned
                        // them.
                        for (String datum : data) {
                            ReasonBean reasonBean = new ReasonBean();
                            reasonBean.setReason(datum);
                            reasonBean.setSelect(datum.equals(reasonStr));
                            list.add(reasonBean);
                        }
                        reasonAdapter.setNewData(list);
                    }
                });
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_reason;
    }

    private class ReasonAdapter extends BaseCompatAdapter<ReasonBean, BaseViewHolder> {

        public ReasonAdapter() {
            super(R.layout.item_reason);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReasonBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView img_select = helper.getView(R.id.img_select);
            tv_name.setText(item.getReason());
            // The icon reflects each bean's flag, so changes made in the click handler show only
            // after the adapter refresh.
            img_select.setImageResource(item.isSelect() ? R.drawable.icon_refund_select_pre : R.drawable.icon_refund_select);
        }
    }
}
