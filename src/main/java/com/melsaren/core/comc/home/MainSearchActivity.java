/*
 * Search screen with results in a two-column grid. It hides the shared title bar and shows a clear
 * icon only while there is search text. It also lets the user choose a default order or a price
 * order whose direction flips on each tap. The chosen sort key is kept in order_by, and
 * refreshData is called after each switch.
 */
package com.melsaren.core.comc.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.DefaultWacher;
import com.melsaren.core.common.widgets.recycleview.FeedRootRecyclerView;

import ezy.ui.layout.LoadingLayout;

import java.util.Arrays;

public class MainSearchActivity extends BaseListActivity {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.pj_left_tx)
    TextView pjLeftTx;
    @BindView(R.id.pj_left_view)
    View pjLeftView;
    @BindView(R.id.pj_left_ll)
    LinearLayout pjLeftLl;
    @BindView(R.id.pj_right_tx)
    TextView pjRightTx;
    @BindView(R.id.pj_right_view)
    View pjRightView;
    @BindView(R.id.pj_right_ll)
    LinearLayout pjRightLl;
    @BindView(R.id.pj_right_img)
    ImageView pjRightImg;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;
    @BindView(R.id.ll_history)
    View llHistory;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.base_list)
    FeedRootRecyclerView baseList;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Decides the next price direction: false means the next tap on the price tab sorts ascending.
     */
    private boolean isasc = false;
    /**
     * Sort key sent with a refresh; it starts as the default id_desc order.
     */
    private  String order_by="id_desc";
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadMoreData() {

    }

    /**
     * Sets up the screen here: it hides base_title, since the layout has its own search bar with a
     * back button, and attaches the text watcher.
     */
    @Override
    public void initAdapter() {
        base_title.setVisibility(View.GONE);

        edtSearch.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = edtSearch.getText().toString();
                // The clear icon shows only when there is text. Tapping img_clear sets the text to
                // empty, which triggers this watcher and hides the icon again.
                if (EmptyUtils.isEmpty(content)) {
                    imgClear.setVisibility(View.GONE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
        initHistory();
    }

    private void initHistory() {

        Arrays.asList("123","123","123","123");
    }

    @OnClick({R.id.fl_back, R.id.pj_left_ll, R.id.pj_right_ll, R.id.img_clear,R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            // Default tab: highlights the left label, dims the right one, restores the neutral
            // price icon and resets isasc. The next tap on the price tab therefore starts
            // ascending again.
            case R.id.pj_left_ll:
                pjLeftTx.setTextColor(getResources().getColor(R.color.color_333333));
                pjLeftView.setVisibility(View.VISIBLE);
                pjRightTx.setTextColor(getResources().getColor(R.color.color_999999));
                pjRightView.setVisibility(View.INVISIBLE);
                pjRightImg.setImageResource(R.drawable.icon_fenlei_jiage);
                order_by="id_desc";
                refreshData();
                isasc = false;
                break;
            case R.id.pj_right_ll:
                pjLeftTx.setTextColor(getResources().getColor(R.color.color_999999));
                pjLeftView.setVisibility(View.INVISIBLE);
                pjRightTx.setTextColor(getResources().getColor(R.color.color_333333));
                pjRightView.setVisibility(View.VISIBLE);
                // The direction alternates on isasc. The first tap gives price_asc and sets isasc
                // to true; the second gives price_desc and sets it back to false. isasc flips
                // after refreshData is called, so refreshData sees the new order_by while isasc
                // still holds the old value.
                if (!isasc) {
                    pjRightImg.setImageResource(R.drawable.icon_fenlei_jiage1);
                    order_by="price_asc";
                } else {
                    pjRightImg.setImageResource(R.drawable.icon_fenlei_jiage2);
                    order_by="price_desc";
                }
                refreshData();
                isasc = !isasc;
                break;
            case R.id.img_clear:
                edtSearch.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
