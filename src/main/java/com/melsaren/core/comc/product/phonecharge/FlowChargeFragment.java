/*
 * Hosts the data package grid. getInstance stores the comc price in the arguments; initUi parses
 * it into a new FlowChargAdapter on a three-column grid and starts in placeholder mode.
 * getFlowData later loads the server list for a phone number. The host toggles selection through
 * setCanSelect and reads the chosen package through getFlowId.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.bean.FlowChargeBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.List;

public class FlowChargeFragment extends BaseFragment {
    @BindView(R.id.gd_flow)
    RecyclerView gdFlow;
    private String comcPrice;
    FlowChargAdapter flowChargAdapter;

    /**
     * price must be a numeric string, because initUi parses it with Double.valueOf.
     */
    public static FlowChargeFragment getInstance(String price) {
        FlowChargeFragment fragment = new FlowChargeFragment();
        Bundle data = new Bundle();
        data.putString("ComcPrice", price);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_flow_charge;
    }

    @Override
    public void initUi() {
        comcPrice = getArguments().getString("ComcPrice");
        flowChargAdapter = new FlowChargAdapter(R.layout.item_flow_charge);
        flowChargAdapter.openLoadAnimation(1);
        flowChargAdapter.setDuration(500);
        flowChargAdapter.isFirstOnly(true);

        // Three columns lay out the seven placeholders as rows of 3, 3 and 1.
        gdFlow.setLayoutManager(new GridLayoutManager(mActivity, 3));
        flowChargAdapter.setComcPice(Double.valueOf(comcPrice));
        gdFlow.setAdapter(flowChargAdapter);
        flowChargAdapter.setCanSelect(false);
    }

    @Override
    public void initData() {

    }

    //获取流量列表
    public void getFlowData(String phone) {
        RetrofitClient.createApi(ComcApi.class).getTelephoneTraffics(phone)
                .compose(RxHelper.<List<FlowChargeBean>>handleResult())
                .subscribe(new BaseObserver<List<FlowChargeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<FlowChargeBean> data) {
                        // An empty or missing list returns early and leaves the adapter's mode and
                        // data as they were.
                        if (EmptyUtils.isEmpty(data))
                            return;
                        // The flag is set directly rather than through setCanSelect, so the
                        // placeholders are not rebuilt and setNewData does the one refresh with
                        // the real rows.
                        flowChargAdapter.canSelect = true;
                        flowChargAdapter.openLoadAnimation();
                        flowChargAdapter.setNewData(data);
                    }
                });
    }

    public void setCanSelect(boolean canSelect) {
        flowChargAdapter.setCanSelect(canSelect);
    }

    /**
     * Needs a selection: selectedIndex is -1 until a cell is tapped, and turning selection off
     * resets it to -1.
     */
    public String getFlowId() {
        return flowChargAdapter.getData().get(flowChargAdapter.getSelectedIndex()).getId();
    }
}
