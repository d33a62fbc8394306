/*
 * Shows a paged two-column staggered grid of goods for the one category passed in as a serialized
 * SecondTypeBean. Refresh resets page_no to 1 and load-more increments it; both go through
 * getDataList, which sends page size, page, the category id and the current sort key, then
 * replaces or appends the adapter data depending on the base class's isRefresh. Four header tabs
 * change the sort key, recolor the tabs, then end any pending load, trigger a refresh and scroll
 * to the top. A failed load-more rolls page_no back so the same page is requested next time.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.TBaoGuestAdapter;
import com.melsaren.core.comc.home.TaoBaoSearchActivity;
import com.melsaren.core.comc.home.taobao.baoping.StaggeredSplit;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.SecondTypeBean;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondTypeGoodActivity extends BaseListActivity {

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;
    @BindView(R.id.tv_sale)
    TextView tv_sale;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Read from the intent in initAdapter; getDataList needs it for cate_id, so it has to be set
     * before the first refresh.
     */
    SecondTypeBean typeBean;

    public static void toSecondTypeGoodActivity(Context context, SecondTypeBean typeBean) {
        Intent intent = new Intent(context, SecondTypeGoodActivity.class);
        intent.putExtra("typeBean", typeBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_second_typegood;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new StaggeredSplit(true);
    }

    /**
     * Restarts paging at page 1 before fetching.
     */
    @Override
    public void refreshData() {
        page_no = 1;
        getDataList();
    }

    /**
     * Increments before the request; onFailure undoes this, so if page 3 fails page_no returns to
     * 2 and the next load-more asks for 3 again.
     */
    @Override
    public void loadMoreData() {
        page_no += 1;
        getDataList();
    }

    /**
     * Starts on the key the all tab uses, which is why that tab's handler returns at once when
     * tapped on first open.
     */
    private String sort = "tk_total_sales_des";
    private int page_no = 1;

    private void getDataList() {
        Map<String, Object> params = new HashMap<>();
        // DEFAULT_PAGE_SIZE comes from the base class; the server keys are pagesize, page, cate_id
        // and sort.
        params.put("pagesize", DEFAULT_PAGE_SIZE);
        params.put("page", page_no);
        params.put("cate_id", typeBean.getCategory_id());
        params.put("sort", sort);
        RetrofitClient.createApi(ComcApi.class).getCategoryGoodList(params)
                .compose(RxHelper.<List<TaobaoItemGood>>handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> goods) {
                        setEnd(goods);
                        // isRefresh, from the base class, picks between replacing the list and
                        // appending the new page.
                        if (isRefresh)
                            tBaoGuestAdapter.setNewData(goods);
                        else
                            tBaoGuestAdapter.addData(goods);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // Only load-more is rolled back; a refresh already pins page_no to 1.
                        if (!isRefresh)
                            page_no -= 1;
                        finishLoad();
                    }
                });
    }

    private TBaoGuestAdapter tBaoGuestAdapter;

    /**
     * Order matters: typeBean is read before the title uses its name and before autoRefresh starts
     * the first fetch that needs its id.
     */
    @Override
    public void initAdapter() {
        typeBean = (SecondTypeBean) getIntent().getSerializableExtra("typeBean");
        titlebar.setDefalutTtitle(typeBean.getCat_name(), R.drawable.taobao_fenlei_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity(TaoBaoSearchActivity.class);
            }
        });

        tBaoGuestAdapter = new TBaoGuestAdapter();
        tBaoGuestAdapter.setHasTop(true);
        tBaoGuestAdapter.addHeaderView(getHeader());
        recyclerView.setAdapter(tBaoGuestAdapter);
        autoRefresh();

        initClick();
    }

    private View getHeader() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.header_good_list, null);

        return view;
    }

    private void initClick() {
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already in use does nothing, avoiding a repeat fetch.
                if (sort.equals("tk_total_sales_des"))
                    return;
                sort = "tk_total_sales_des";
                tv_all.setTextColor(getResources().getColor(R.color.color_7052F3));
                tv_price.setTextColor(getResources().getColor(R.color.color_333333));
                tv_sale.setTextColor(getResources().getColor(R.color.color_333333));
                tv_sale_num.setTextColor(getResources().getColor(R.color.color_333333));
                // Resets the price arrow to its neutral icon since price is no longer the active
                // sort.
                tv_price.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_default), null);
                // Ends any pending refresh or load-more before starting a new refresh, then jumps
                // to the first item so the newly sorted list is seen from its start.
                finishLoad();
                autoRefresh();
                recyclerView.scrollToPosition(0);
            }
        });
        tv_sale_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sort.equals("total_sales_des"))
                    return;
                sort = "total_sales_des";

                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_price.setTextColor(getResources().getColor(R.color.color_333333));
                tv_sale.setTextColor(getResources().getColor(R.color.color_333333));
                tv_sale_num.setTextColor(getResources().getColor(R.color.color_7052F3));
                tv_price.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_default), null);

                finishLoad();
                autoRefresh();
                recyclerView.scrollToPosition(0);
            }
        });
        tv_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sort.equals("tk_rate_des"))
                    return;
                sort = "tk_rate_des";

                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_price.setTextColor(getResources().getColor(R.color.color_333333));
                tv_sale.setTextColor(getResources().getColor(R.color.color_7052F3));
                tv_sale_num.setTextColor(getResources().getColor(R.color.color_333333));
                tv_price.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_default), null);

                finishLoad();
                autoRefresh();
                recyclerView.scrollToPosition(0);
            }
        });
        tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No early return here: each tap flips the order and refetches. From any other
                // sort the first tap gives price_des with the up icon, the next price_asc with the
                // down icon, then price_des again.
                if (sort.equals("price_des")) {
                    sort = "price_asc";
                    tv_price.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_down), null);
                } else {
                    sort = "price_des";
                    tv_price.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_up), null);
                }

                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_price.setTextColor(getResources().getColor(R.color.color_7052F3));
                tv_sale.setTextColor(getResources().getColor(R.color.color_333333));
                tv_sale_num.setTextColor(getResources().getColor(R.color.color_333333));

                finishLoad();
                autoRefresh();
                recyclerView.scrollToPosition(0);
            }
        });
    }
}
