/*
 * Lists the user's saved wallet addresses. initUI sets the title and list, and sends the create
 * button to BuildWalletAddressActivity. onResume reloads the list every time the screen comes to
 * the front, so addresses created or edited on another screen appear on return.
 * WalletAddressAdapter routes deletes here through deleteAddress.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.BaseResponse2;
import com.melsaren.core.common.bean.WalletAddressBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WalleteAddressActivity extends BaseActivity {
    @BindView(R.id.swipe_address)
    RecyclerView swipeAddress;
    @BindView(R.id.bt_creat)
    Button btCreat;
    /**
     * Set in initUI. getAddress uses it without a check, so initUI must have run before the first
     * onResume.
     */
    WalletAddressAdapter addressAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wallet_address;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("钱包地址");
        setF6Bg();
        swipeAddress.setLayoutManager(new LinearLayoutManager(mActivity));
        addressAdapter = new WalletAddressAdapter(R.layout.item_wallet_address);
        swipeAddress.setAdapter(addressAdapter);
        btCreat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(BuildWalletAddressActivity.class);
            }
        });
    }

    /**
     * Public because WalletAddressAdapter calls it through a cast of its context. A success
     * reloads the whole list, a refused delete shows the server message, and a failed request
     * shows "删除失败".
     */
    public void deleteAddress(int id) {
        // With rxIo the raw BaseResponse2 arrives in the consumer, so success() and msg are read
        // here rather than in a BaseObserver.
        RetrofitClient.createApi(ComcApi.class).deleteWalleteAddress(id).compose(RxHelper.<BaseResponse2>rxIo())
                .subscribe(new Consumer<BaseResponse2>() {
                    @Override
                    public void accept(BaseResponse2 baseResponse2) throws Exception {
                        if (baseResponse2.success()) {
                            showMessage("删除成功");
                            getAddress();
                        } else {
                            showMessage(baseResponse2.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showMessage("删除失败");
                    }
                });
    }

    /**
     * Left empty because loading happens in onResume, which runs on first display too.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getAddress();
    }

    public void getAddress() {
        // setNewData replaces the whole list. On failure onSuccess is not reached, so the rows
        // already shown stay as they are.
        RetrofitClient.createApi(ComcApi.class).getWalleteAddress().compose(RxHelper.<List<WalletAddressBean>>handleResult())
                .subscribe(new BaseObserver<List<WalletAddressBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<WalletAddressBean> data) {
                        addressAdapter.setNewData(data);
                    }
                });
    }
}
