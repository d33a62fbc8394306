/*
 * Keyword search over goods, shown in a two-column staggered grid. A keyword comes from the edit
 * box plus the search button, a hot-search tag, a history entry, or the "searchKey" intent extra.
 * Any of these sets searchKey and triggers the base list's refresh. refreshData and loadMoreData
 * then adjust page_no and call getSearchData, which sends searchKey with the current sort and
 * coupon values. Every successful response saves the keyword into a JSON string list kept in
 * shared preferences under "taobao_search", then rebuilds the history panel from it. Two panels
 * take turns: llHistory holds history, hot words and today's hot goods, and llResult holds the
 * result list.
 */
package com.melsaren.core.comc.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.baoping.StaggeredSplit;
import com.melsaren.core.comc.home.taobao.baoping.TaobaoConvertUtils;
import com.melsaren.core.comc.home.taobao.baoping.flow.MyLineFlow;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.bean.TodayHotsBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;
import com.melsaren.core.common.widgets.DefaultWacher;
import com.melsaren.core.common.widgets.recycleview.FeedRootRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoBaoSearchActivity extends BaseListActivity {
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.lineFlow)
    MyLineFlow lineFlow;
    @BindView(R.id.flow_hot)
    TagFlowLayout flowHot;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.ll_history)
    NestedScrollView llHistory;
    @BindView(R.id.base_list)
    FeedRootRecyclerView baseList;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.today_hot_rv)
    RecyclerView today_hot_rv;
    /**
     * Keyword received from the intent; the text watcher compares the edit box against it.
     */
    String toSearch;
    private TBaoGuestAdapter tBaoGuestAdapter;
    private String searchKey;
    private boolean needSort;
    /**
     * Server sort key sent with every request. tv_1 and tv_2 select one of the two sales orders,
     * and tv_3 switches between price_des and price_asc.
     */
    private String sort = "tk_total_sales_des";
    /**
     * Toggled by tv_4 and sent as the "coupon" request parameter.
     */
    int coupon = 0;//是否是宝品0默认1是
    /**
     * Starts at 1. Refresh resets it, load-more increments it, and a failed request on a later
     * page steps it back.
     */
    int page_no = 1;//页码

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new StaggeredSplit(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns; items of unequal height are placed into whichever column is
        // shorter.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void refreshData() {
        page_no = 1;
        getSearchData();
    }

    @Override
    public void loadMoreData() {
        page_no++;
        getSearchData();
    }

    public void getSearchData() {
        // Hides the keyboard, then requests one page of 20 goods. The whole result is delivered to
        // onSuccess or onFailure below.
        DeviceUtils.hideSoftKeyboard(mActivity, edtSearch);

        Map<String, Object> params = new HashMap<>();
        params.put("client", "android");
        params.put("page_size", "20");
        params.put("page_no", page_no);
        // Sends searchKey, not the current edit-box text. Typing alone therefore does not change
        // the query; the sort and coupon taps reuse the last keyword.
        params.put("para", searchKey);
        params.put("sort", sort);
        params.put("coupon", coupon);//是否是宝品0默认1是

        RetrofitClient.createApi(ComcApi.class).queryTaobaoGoodList(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        // Only an empty refresh brings the history panel back and shows the
                        // "没有数据" message.
                        if (EmptyUtils.isNotEmpty(data)) {
                            llHistory.setVisibility(View.GONE);
                            llResult.setVisibility(View.VISIBLE);
                        } else {
                            if (isRefresh) {
                                showError("没有数据");
                                llHistory.setVisibility(View.VISIBLE);
                                llResult.setVisibility(View.GONE);
                            }
                        }
                        // setEnd receives the page, empty or not, before the adapter is updated.
                        setEnd(data);
                        if (isRefresh) {
                            tBaoGuestAdapter.setNewData(data);
                        } else {
                            tBaoGuestAdapter.addData(data);
                        }
                        // Runs on every successful response, including empty pages and load-more
                        // pages. addHistory skips a keyword that is already stored, so repeated
                        // pages do not grow the list.
                        addHistory(searchKey);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Page 1 is never decremented, so a failed refresh keeps page_no at 1.
                        if (page_no > 1) {
                            page_no--;
                        }
                        finishLoad();
                    }
                });
    }

    @Override
    public void initAdapter() {
        base_title.setVisibility(View.GONE);
        tBaoGuestAdapter = new TBaoGuestAdapter();
        recyclerView.setAdapter(tBaoGuestAdapter);
        edtSearch.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = edtSearch.getText().toString();
                // The clear icon is visible only while the box holds text.
                if (EmptyUtils.isEmpty(content)) {
                    imgClear.setVisibility(View.GONE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
                if (content.equals(toSearch)) {
                    needSort = true;
                } else {
                    needSort = false;
                }
            }
        });
        // When the extra is present, clicking tv_search runs the tv_search branch of onViewClicked
        // on the text just set. The idle panels are not loaded on this path.
        toSearch = getIntent().getStringExtra("searchKey");
        if (EmptyUtils.isNotEmpty(toSearch)) {
            edtSearch.setText(toSearch);
            edtSearch.setSelection(toSearch.length());
            findViewById(R.id.tv_search).performClick();
        } else {
            initHot();
            initHistory();
            initHotBuy();
        }
    }

    private void initHotBuy() {
        // Uses its own adapter instance, separate from the search results, with the same
        // decoration and two-column layout.
        TBaoGuestAdapter adapter = new TBaoGuestAdapter();
        today_hot_rv.addItemDecoration(new StaggeredSplit(false));
        today_hot_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        today_hot_rv.setAdapter(adapter);
        // 查询今日热销商品
        RetrofitClient.createApi(ComcApi.class).getTodayHots()
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<TodayHotsBean>>(rxManager) {
            @Override
            protected void onSuccess(List<TodayHotsBean> data) {
                List<TaobaoItemGood> temp = new ArrayList<>();
                // Each TodayHotsBean is converted to a TaobaoItemGood so that the same adapter
                // type can render both grids.
                for (TodayHotsBean datum : data) {
                    TaobaoItemGood taobaoItemGood = TaobaoConvertUtils.toTaobaoItem(datum);
                    temp.add(taobaoItemGood);
                }
                adapter.setNewData(temp);
            }
        });
    }

    private void initHot() {
        // 查询全部热搜词
        RetrofitClient.createApi(ComcApi.class).getHotSearch()
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<Map<String, Object>>>(rxManager) {
            @Override
            protected void onSuccess(List<Map<String, Object>> data) {
                // Each tag is one map from the response, and its label is the value stored under
                // "keyword".
                TagAdapter<Map<String, Object>> hotAdapter = new TagAdapter<Map<String, Object>>(data) {
                    @Override
                    public View getView(FlowLayout parent, int position, Map<String, Object> o) {
                        TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_history, flowHot, false);
                        // The first four tags (positions 0 to 3) get the highlight color; later
                        // tags use the plain text color.
                        tv.setTextColor(position > 3 ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_EA6938));
                        tv.setText(o.get("keyword").toString());
                        return tv;
                    }
                };
                flowHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        String key = hotAdapter.getItem(position).get("keyword").toString();
                        edtSearch.setText(key);
                        edtSearch.setSelection(key.length());
                        searchKey = key;
                        isRefresh = true;
                        llHistory.setVisibility(View.GONE);
                        llResult.setVisibility(View.VISIBLE);
                        baseSmart.autoRefresh();
                        return false;
                    }
                });
                flowHot.setAdapter(hotAdapter);
            }
        });
    }

    private void initHistory() {
        // The history is read back from the stored JSON string; an empty value means there is no
        // history.
        String taobao_search = DefalutSp.getString("taobao_search");
        if (EmptyUtils.isEmpty(taobao_search)) {
            tvExpand.setVisibility(View.VISIBLE);
            // An empty adapter removes entries that were shown before, for example after a delete.
            lineFlow.setAdapter(new FlowAdapter<String>(mActivity, new ArrayList<>()) {
                @Override
                protected int generateLayout(int i) {
                    return R.layout.item_line_flow;
                }

                @Override
                protected void getView(String o, View view) {

                }
            });
            // In the empty state the toggle line becomes a plain label with no arrow and no click
            // action.
            tvExpand.setText("暂无历史搜索");
            tvExpand.setCompoundDrawables(null, null, null, null);
            tvExpand.setOnClickListener(null);
            return;
        }
        List<String> data = new Gson().fromJson(taobao_search, new TypeToken<List<String>>() {
        }.getType());
        lineFlow.setVisibility(View.VISIBLE);

        tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown text decides the direction. "更多搜索历史" expands to unlimited lines; any
                // other text collapses the list back to 3 lines.
                if (tvExpand.getText().toString().equals("更多搜索历史")) {
                    lineFlow.setLine(Integer.MAX_VALUE);
                    tvExpand.setText("收起搜索历史");
                    tvExpand.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.icon_search_up), null);
                } else {
                    tvExpand.setText("更多搜索历史");
                    tvExpand.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.icon_search_down), null);
                    lineFlow.setLine(3);
                }
            }
        });
        initLineFlow(data);
    }

    private void initLineFlow(List<String> historyList) {
        // Each entry fills the edit box and starts a fresh search for that keyword.
        lineFlow.setAdapter(new FlowAdapter<String>(this, historyList) {
            @Override
            protected int generateLayout(int i) {
                return R.layout.item_line_flow;
            }

            @Override
            protected void getView(String s, View view) {
                TextView tv_child = (TextView) view.findViewById(R.id.tv_child);
                tv_child.setText(s);
                tv_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtSearch.setText(s);
                        edtSearch.setSelection(s.length());
                        searchKey = s;
                        isRefresh = true;
                        llHistory.setVisibility(View.GONE);
                        llResult.setVisibility(View.VISIBLE);
                        baseSmart.autoRefresh();
                    }
                });
            }
        });
        // Posted so that it runs after the flow has been laid out. isNeedExpand then reflects the
        // measured lines, and the toggle appears only when entries overflow.
        lineFlow.post(new Runnable() {
            @Override
            public void run() {
                if (lineFlow.isNeedExpand()) {
                    tvExpand.setText("更多搜索历史");
                    tvExpand.setVisibility(View.VISIBLE);
                    tvExpand.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.icon_search_down), null);
                } else {
                    tvExpand.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.img_clear, R.id.img_delete, R.id.fl_back, R.id.tv_search, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.img_clear:
                // Clears the text and shows the history panel; the watcher then hides the clear
                // icon. Existing results stay in the adapter.
                edtSearch.setText("");
                llHistory.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
                break;
            case R.id.tv_1:
                // Tapping the tab that is already active returns early, so no reload happens.
                if (sort.equals("tk_total_sales_des")) return;
                sort = "tk_total_sales_des";
                resetUi();
                tv1.setTextColor(getResources().getColor(R.color.color_7052F3));
                break;
            case R.id.tv_2:
                if (sort.equals("total_sales_des")) return;
                sort = "total_sales_des";
                resetUi();
                tv2.setTextColor(getResources().getColor(R.color.color_7052F3));
                break;
            case R.id.tv_3:
                resetUi();
                tv3.setTextColor(getResources().getColor(R.color.color_7052F3));
                // tv_3 always reloads. From price_des it switches to price_asc; from any other key
                // it switches to price_des. For example, the first tap after tk_total_sales_des
                // gives price_des, and a second tap gives price_asc.
                if (sort.equals("price_des")) {
                    sort = "price_asc";
                    tv3.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_down), null);
                } else {
                    sort = "price_des";
                    tv3.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_up), null);
                }
                break;
            case R.id.tv_4:
                if (coupon == 0) {
                    coupon = 1;
                    tv4.setTextColor(getResources().getColor(R.color.color_6C4AE2));
                    tv4.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.baopin_search_select_pre), null);
                } else {
                    coupon = 0;
                    tv4.setTextColor(getResources().getColor(R.color.color_333333));
                    tv4.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.baopin_search_select), null);
                }
                // Reloads the same way resetUi does, but leaves the sort tabs' colors and icons
                // untouched.
                finishLoad();
                autoRefresh();
                recyclerView.scrollToPosition(0);
                break;
            case R.id.img_delete:
                // The empty string is read by initHistory as "no history", which shows the
                // placeholder.
                DefalutSp.putString("taobao_search", "");
                lineFlow.resetheightLines();
                initHistory();
                break;
            case R.id.tv_search:
                String key = edtSearch.getText().toString();
                // An empty box shows an error and sends no request. Panels switch to results only
                // in onSuccess, when data arrives.
                if (EmptyUtils.isEmpty(key)) {
                    showError("请输入搜索内容");
                    return;
                }
                searchKey = key;
                isRefresh = true;
                baseSmart.autoRefresh();
                break;
        }
    }

    /**
     * Resets all three sort tabs to the plain color and the price icon to neutral, then reloads
     * from the top of the list. The caller recolors the chosen tab afterwards; tv_4 is left alone.
     */
    private void resetUi() {
        tv1.setTextColor(getResources().getColor(R.color.color_333333));
        tv2.setTextColor(getResources().getColor(R.color.color_333333));
        tv3.setTextColor(getResources().getColor(R.color.color_333333));
        tv3.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_default), null);
        finishLoad();
        autoRefresh();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Stores history newest first, and a keyword already present keeps its place. For example,
     * with ["a","b"] stored, "b" leaves the list unchanged, while "c" gives ["c","a","b"].
     */
    private void addHistory(String key) {
        String taobao_search = DefalutSp.getString("taobao_search");
        List<String> data = null;
        if (EmptyUtils.isEmpty(taobao_search)) {
            data = new ArrayList<>();
        } else {
            data = new Gson().fromJson(taobao_search, new TypeToken<List<String>>() {
            }.getType());
        }
        if (!data.contains(key)) {
            data.add(0, key);
        }
        DefalutSp.putString("taobao_search", new Gson().toJson(data));
        // The history panel is rebuilt after each save, so it always matches the stored list.
        initHistory();
    }
}
