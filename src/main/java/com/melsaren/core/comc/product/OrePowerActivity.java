/*
 * Two-column grid of goods for one special topic, with a banner header. The Intent supplies types
 * and special_id. initAdapter reads them, builds a LikeAdapter with the banner header, and starts
 * the first load. Pages are requested by offset through ComcApi.getspecialItems. A refresh
 * replaces the list and a load-more appends to it, and finishLoad runs when each request
 * completes.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrePowerActivity extends BaseListActivity {
    @BindView(R.id.exchange_left_tx)
    TextView exchangeLeftTx;
    @BindView(R.id.exchange_left_view)
    View exchangeLeftView;
    @BindView(R.id.exchange_left_ll)
    LinearLayout exchangeLeftLl;
    @BindView(R.id.exchange_right_tx)
    TextView exchangeRightTx;
    @BindView(R.id.exchange_right_img)
    ImageView exchangeRightImg;
    @BindView(R.id.exchange_right_view)
    View exchangeRightView;
    @BindView(R.id.exchange_right_ll)
    LinearLayout exchangeRightLl;
    private boolean isasc = false;
    private LikeAdapter likeAdapter;
    /**
     * Copied into likeAdapter.types in initAdapter. It is null when the Intent carried no "types"
     * extra.
     */
    private String types;
    /**
     * Used both for the item request and for the banner lookup, so it must be set before
     * getHeadView runs.
     */
    private int special_id;

    public static void toOrePowerActivity(Context mContext, String type, String name, int special_id) {
        Intent intent = new Intent(mContext, OrePowerActivity.class);
        intent.putExtra("types", type);
        // special_id is sent as a String and parsed back with Integer.parseInt in initAdapter.
        intent.putExtra("special_id", "" + special_id);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ore_power;
    }

    @Override
    public void refreshData() {
        // Offset 0 starts over from the first item.
        getDataList(0);
    }

    @Override
    public void loadMoreData() {
        // The offset equals the number of items already shown. For example, 20 loaded items ask
        // for the next page starting at offset 20.
        getDataList(likeAdapter.getData().size());
    }

    @Override
    public void initAdapter() {

        // Both extras are read only when "types" is present; toOrePowerActivity always sets both
        // together. Otherwise types stays null and special_id stays 0.
        if (getIntent().hasExtra("types")) {
            types = getIntent().getStringExtra("types");
            special_id = Integer.parseInt(getIntent().getStringExtra("special_id"));
        }
        likeAdapter = new LikeAdapter(R.layout.adapter_like_layout3);
        likeAdapter.setHasTop(true);
        likeAdapter.types = types;
        // The header is added before the adapter is attached, and after special_id is read,
        // because initBanner uses special_id.
        likeAdapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(likeAdapter);
        // Loads the first page as soon as the adapter is ready.
        refreshData();

    }

    //获取数据列表
    private void getDataList(int size) {
        Map<String, Object> map = new HashMap<>();
        // Page size comes from the base class. The offset moves by the number of items already
        // loaded, not by page number.
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset", size);

        RetrofitClient.createApi(ComcApi.class)
                .getspecialItems(special_id, map)
                .compose(RxHelper.<List<GoodsHomeBean>>handleResult())
                .subscribe(new BaseObserver<List<GoodsHomeBean>>(rxManager) {

                    @Override
                    protected void onSuccess(List<GoodsHomeBean> data) {
                        setEnd(data);
                        // isRefresh picks the mode: a refresh replaces the list with setNewData,
                        // and any other load appends with addData.
                        if (!isRefresh) {
                            likeAdapter.addData(data);
                        } else {
                            likeAdapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // finishLoad runs in onComplete after the base handling.
                        finishLoad();
                    }
                });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null adds no item decoration to the grid.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns; the header added through addHeaderView sits above the grid.
        return new GridLayoutManager(mActivity, 2);
    }
    private View getHeadView() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params without adding it to that parent.
        View headview = getLayoutInflater().inflate(R.layout.bannerview_layout, (ViewGroup) recyclerView.getParent(), false);
        bannerview = (Banner) headview.findViewById(R.id.bannerview);
        initBanner();
        return headview;
    }
    /**
     * Assigned in getHeadView before initBanner reads it.
     */
    private Banner bannerview;

    private void initBanner() {
        // The banner is picked by this tag together with special_id, and loading is tied to
        // rxManager.
        String tag = "app:special:top";
        BannerUtils.setBanner(tag, special_id, bannerview, rxManager);
    }
}
