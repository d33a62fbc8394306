/*
 * Presents a two-pane category browser: the left list holds top-level categories and the right
 * list holds, for each of them, a header row (type 0) followed by a content row (type 1), both
 * built from one category map fetched in initData. Tapping a left item selects and centers it,
 * then scrolls the right list so that category's header sits at the top. Scrolling the right list
 * works the other way: when the first visible row is a header, the left list selects and centers
 * the matching category. When isOne is false, the category named by the category_id extra is
 * selected the same way once data arrives.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.SecondTypeBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe: 商品二级分类列表页面
 */
public class SecondTypeActivity extends BaseActivity {

    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;

    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;

    /**
     * Starts the screen; isOne and category_id decide in initData whether a category is
     * preselected after loading.
     */
    public static void toSecondTypeActivity(Context context, boolean isOne, String category_id, Map<String, List<SecondTypeBean>> data) {
        Intent intent = new Intent(context, SecondTypeActivity.class);
        intent.putExtra("isOne", isOne);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("category_id", category_id);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.avtivity_second_type;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("商品分类");

        rv_left.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_right.setLayoutManager(new LinearLayoutManager(mActivity));

        leftAdapter = new LeftAdapter();
        rightAdapter = new RightAdapter();

        rv_left.setAdapter(leftAdapter);
        rv_right.setAdapter(rightAdapter);
        // Left selection, left centering and right scroll happen together so the two lists stay in
        // step.
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.setSelectPosition(position);
                MyUtils.moveToMiddle(rv_left, position);
                scrollRightPosition(position);
            }
        });
        // Runs on every scroll step, and only header rows move the left selection, so while a
        // content row is on top the previous selection is kept. If no left item compares equal,
        // position stays 0 and the first category is selected.
        rv_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager llm = (LinearLayoutManager) rv_right.getLayoutManager();
                int topPosition = llm.findFirstVisibleItemPosition();
                RightBean rightBean = rightAdapter.getData().get(topPosition);
                List<SecondTypeBean> leftData = leftAdapter.getData();
                if (rightBean.getType() == 0) {
                    int position = 0;
                    for (int i = 0; i < leftData.size(); i++) {
                        if (rightBean.getHead().getCategory_id() == leftData.get(i).getCategory_id()) {
                            position = i;
                            break;
                        }
                    }
                    MyUtils.moveToMiddle(rv_left, position);
                    leftAdapter.setSelectPosition(position);
                }
            }
        });
    }

    private boolean isOne;
    private String category_id;

    /**
     * Scans the right rows in order for the first header whose category id compares equal to the
     * left item's, and pins that row to the top with zero offset; if none matches, the list does
     * not move.
     */
    private void scrollRightPosition(int position) {
        SecondTypeBean bean = leftAdapter.getData().get(position);
        List<RightBean> data = rightAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            RightBean rightBean = data.get(i);
            if (rightBean.getType() == 0) {
                if (rightBean.getHead().getCategory_id() == bean.getCategory_id()) {
                    LinearLayoutManager llm = (LinearLayoutManager) rv_right.getLayoutManager();
                    llm.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    @Override
    public void initData() {
        // Defaults to true when the extra is absent, so no preselection happens.
        isOne = getIntent().getBooleanExtra("isOne", true);
        category_id = getIntent().getStringExtra("category_id");
        //获取分类列表
        RetrofitClient.createApi(ComcApi.class).getCategory()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, List<SecondTypeBean>>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, List<SecondTypeBean>> data) {
                        // Key "0" holds the top-level list; each child list is stored under its
                        // parent's category id.
                        List<SecondTypeBean> leftData = data.get("0");
                        leftAdapter.setNewData(leftData);
                        // Rows are added in pairs, so the header for left index i ends up at right
                        // index 2i: left [A, B] gives [head A, content A, head B, content B], with
                        // B's header at 2.
                        List<RightBean> rightDatas = new ArrayList<>();
                        for (SecondTypeBean datum : leftData) {
                            RightBean title = new RightBean();
                            title.setHead(datum);
                            title.setType(0);
                            rightDatas.add(title);
                            RightBean content = new RightBean();
                            content.setDatas(data.get(datum.getCategory_id()));
                            content.setType(1);
                            rightDatas.add(content);
                        }
                        rightAdapter.setNewData(rightDatas);
                        // Preselection runs after both adapters have their data, since
                        // scrollRightPosition reads the right adapter's rows.
                        if (!isOne) {
                            for (int i = 0; i < leftData.size(); i++) {
                                SecondTypeBean bean = leftData.get(i);
                                if (bean.getCategory_id().equals(category_id)) {
                                    leftAdapter.setSelectPosition(i);
                                    MyUtils.moveToMiddle(rv_left, i);
                                    scrollRightPosition(i);
                                    break;
                                }
                            }
                        }
                    }
                });

    }
}
