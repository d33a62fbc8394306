/*
 * Shows a two-column grid of goods for one special, fetched page by page from the server and
 * sorted by newest or by price, with a banner header above the list. toExchangeaActivity starts
 * it, passing the type, title and special id as string extras. initAdapter reads these extras,
 * builds the adapter and header, then calls refreshData. Refresh and load-more both go through
 * getDataList, which sends the current sort key and an offset and then replaces or appends the
 * adapter's items. The two tab handlers change the sort key and restart the list from offset 0.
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
import butterknife.OnClick;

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

public class ExchangeaActivity extends BaseListActivity {
    private LikeAdapter likeAdapter;
    private String types;
    private String title;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_exchangea;
    }

    @Override
    public void refreshData() {

        // Offset 0 starts again from the first item; in getDataList, the base class's isRefresh
        // flag decides whether the result replaces the list.
        getDataList(0);
    }

    @Override
    public void loadMoreData() {

        // The offset is the count of items already in the adapter. For example, after 20 items the
        // next request asks from offset 20.
        getDataList(likeAdapter.getData().size());

    }

    private Banner bannerview;

    @Override
    public void initAdapter() {

        // Extras are read only when both types and title are present; otherwise types and title
        // stay null and special_id stays 0. When they are present, special_id must also be there
        // as a numeric string, as toExchangeaActivity supplies, or parseInt throws.
        if (getIntent().hasExtra("types") && getIntent().hasExtra("title")) {
            types = getIntent().getStringExtra("types");
            title = getIntent().getStringExtra("title");
            special_id = Integer.parseInt(getIntent().getStringExtra("special_id"));
        }
        titlebar.setDefalutTtitle(title);
        likeAdapter = new LikeAdapter(R.layout.adapter_like_layout3);
        likeAdapter.setHasTop(true);
        likeAdapter.types = types;

        // special_id is set above before the header is built, because initBanner passes it to the
        // banner request.
        likeAdapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(likeAdapter);

        refreshData();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }


    /**
     * Sort key sent with every request; it starts as newest first, matching the left tab's initial
     * state.
     */
    private String order_by = "id_desc";
    private int special_id;
    /**
     * Tracks which price order the next tap on the price tab will request: false means ascending
     * next.
     */
    private boolean isasc = false;
    @OnClick({R.id.exchange_left_ll, R.id.exchange_right_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_left_ll:
                exchangeLeftTx.setTextColor(getResources().getColor(R.color.color_333333));
                exchangeLeftView.setVisibility(View.VISIBLE);
                exchangeRightTx.setTextColor(getResources().getColor(R.color.color_999999));
                exchangeRightView.setVisibility(View.INVISIBLE);
                exchangeRightImg.setImageResource(R.drawable.icon_fenlei_jiage);
                // Resetting isasc below means the next tap on the price tab starts again with
                // ascending order.
                order_by = "id_desc";
                refreshData();
                isasc = false;
                break;
            case R.id.exchange_right_ll:
                exchangeLeftTx.setTextColor(getResources().getColor(R.color.color_999999));
                exchangeLeftView.setVisibility(View.INVISIBLE);
                exchangeRightTx.setTextColor(getResources().getColor(R.color.color_333333));
                exchangeRightView.setVisibility(View.VISIBLE);
                // each tap on the price tab toggles between ascending and descending order
                if (!isasc){
                    exchangeRightImg.setImageResource(R.drawable.icon_fenlei_jiage1);
                    order_by = "price_asc";

                }else {
                    exchangeRightImg.setImageResource(R.drawable.icon_fenlei_jiage2);
                    order_by = "price_desc";
                }
                // The request map reads order_by, which is already set above, so flipping isasc
                // after this call does not change the request.
                refreshData();
                isasc = !isasc;
                break;
        }
    }


    /**
     * Filled in by ExchangeaActivity_ViewBinding when the activity binds its views.
     */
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

    private void getDataList(int offset){
        Map<String,Object> map =new HashMap<>();
        // limit and offset page the list; for example, a load-more with 20 items shown asks for
        // DEFAULT_PAGE_SIZE items starting at offset 20.
        map.put("limit",DEFAULT_PAGE_SIZE);
        map.put("offset",offset);
        map.put("order_by" ,order_by);
        RetrofitClient.createApi(ComcApi.class)
                .getspecialItems(special_id,map)
                .compose(RxHelper.<List<GoodsHomeBean>>handleResult())
                .subscribe(new BaseObserver<List<GoodsHomeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodsHomeBean> data) {
                        // setEnd receives each page before it is applied, and isRefresh, kept by
                        // the base class, picks between appending and replacing.
                        setEnd(data);
                        if (!isRefresh) {
                            likeAdapter.addData(data);
                        } else {
                            likeAdapter.setNewData(data);
                        }
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoad();
                    }
                });
    }

    private View getHeadView() {
        // Inflating against the list's parent without attaching gives the header layout params
        // from that container; the view joins the list only through addHeaderView.
        View view = getLayoutInflater().inflate(R.layout.bannerview_layout, (ViewGroup) recyclerView.getParent(), false);
        bannerview = view.findViewById(R.id.bannerview);
        initBanner();
        return view;
    }

    private void initBanner() {
        String tag = "app:special:top";

        // The fixed tag and the special_id are both passed to BannerUtils, which fills bannerview.
        BannerUtils.setBanner(tag, special_id, bannerview, rxManager);
    }

    public static void toExchangeaActivity(Context context, String type, String title, int special_id) {
        Intent intent = new Intent(context, ExchangeaActivity.class);
        intent.putExtra("types", type);
        intent.putExtra("title", title);
        // special_id is stored as a string because initAdapter reads it with getStringExtra and
        // parses it back to an int.
        intent.putExtra("special_id", special_id + "");
        context.startActivity(intent);
    }
}
