/*
 * Hosts the phone credit grid. getInstance puts the coin price string into the arguments, and
 * initUi parses it and hands it to a RushChargeAdapter built over rushData. initData loads face
 * values from the server into that same list. The home activity toggles selection through
 * setCanSelect and reads the chosen face value with getBuyRushPrice.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class RushChargeFragment extends BaseFragment {


    @BindView(R.id.gd_rush)
    GridView gdRush;

    RushChargeAdapter rushChargeAdapter;
    List<String> rushData = new ArrayList<>();

    private String comcPrice;

    public static RushChargeFragment getInstance(String comcPrice) {
        RushChargeFragment rushChargeFragment = new RushChargeFragment();
        Bundle data = new Bundle();
        data.putString("ComcPrice", comcPrice);
        rushChargeFragment.setArguments(data);
        return rushChargeFragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_rush_charge;
    }

    @Override
    public void initUi() {
        // The argument must be a parseable number; Double.valueOf throws on a null or malformed
        // string.
        comcPrice = getArguments().getString("ComcPrice");

        rushChargeAdapter = new RushChargeAdapter(mActivity, R.layout.item_rush_charge, rushData);
        rushChargeAdapter.setComcPice(Double.valueOf(comcPrice));
        gdRush.setAdapter(rushChargeAdapter);
    }

    @Override
    public void initData() {
        getRushData();
    }

    private void getRushData() {
        RetrofitClient.createApi(ComcApi.class).getTelephoneRates()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<String>>(rxManager) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        // A null or empty reply leaves the grid unchanged. Otherwise the values
                        // are appended to the list the adapter shares, so a notify is enough to
                        // show them.
                        if (EmptyUtils.isEmpty(data)) return;
                        rushData.addAll(data);
                        rushChargeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The adapter is created in initUi, so this must not be called before the view is set up.
     */
    public void setCanSelect(boolean canSelect) {
        rushChargeAdapter.setCanSelect(canSelect);
    }


    /**
     * Returns the face value at the adapter's selected index. A tile must be selected, since an
     * index of -1 makes List.get throw.
     */
    public String getBuyRushPrice() {
        return rushData.get(rushChargeAdapter.getSelectedIndex());
    }
}
