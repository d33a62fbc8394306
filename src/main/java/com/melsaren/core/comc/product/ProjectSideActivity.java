/*
 * Shows one merchant's items in a two-column grid under a collapsing header, with a bar to sort by
 * newest or by price. initAdapter reads the merchant bean from the launch intent, fills the
 * header, attaches the adapter and starts the first load. getDataList pages through the item
 * endpoint with a fixed cny currency, using the adapter's current item count as the offset. The
 * sort choice lives in order_by and isasc and is sent with every request, and each tap on a sort
 * option reloads from offset zero.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.CashGoodBean;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectSideActivity extends BaseListActivity {

    @BindView(R.id.img_pj_bg)
    ImageView imgPjBg;
    @BindView(R.id.img_pj_logo)
    RoundedImageView imgPjLogo;
    @BindView(R.id.img_pj_name)
    TextView imgPjName;
    @BindView(R.id.pj_left_tx)
    TextView pjLeftTx;
    @BindView(R.id.pj_left_view)
    View pjLeftView;
    @BindView(R.id.pj_left_ll)
    LinearLayout pjLeftLl;
    @BindView(R.id.pj_right_tx)
    TextView pjRightTx;
    @BindView(R.id.pj_right_img)
    ImageView pjRightImg;
    @BindView(R.id.pj_right_ll)
    LinearLayout pjRightLl;
    @BindView(R.id.pj_right_view)
    View pjRightView;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraint_layout;
    private CashGoodBean cashGoodBean;
    private LikeAdapter likeAdapter;

    public static void toProjectSideActivity(Context context, CashGoodBean cashGoodBean) {
        Intent intent = new Intent(context, ProjectSideActivity.class);
        intent.putExtra("cashGoodBean", cashGoodBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_project_side;
    }

    @Override
    public void refreshData() {
        // A refresh always asks for offset 0; the response replaces the list while isRefresh is
        // set.
        getDataList(0);
    }

    @Override
    public void loadMoreData() {
        // The offset is the number of items already shown; with 40 items loaded, the next request
        // starts at item 40.
        getDataList(likeAdapter.getData().size());
    }

    @Override
    public void initAdapter() {

        // The bean must be read before setHeadUi and refreshData, both of which use it.
        if (getIntent().hasExtra("cashGoodBean")) {
            cashGoodBean = (CashGoodBean) getIntent().getSerializableExtra("cashGoodBean");
        }
        setHeadUi();
        likeAdapter = new LikeAdapter(R.layout.adapter_like_layout3);
        // Marks the adapter's items as cny, the same currency every request below sends.
        likeAdapter.types = "cny";
        recyclerView.setAdapter(likeAdapter);
        refreshData();

        tvTitle.setText(cashGoodBean.getName());
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The compact title and dark back icon appear once the bar has scrolled at least
                // 60% of the header's height; with a 400 px header the switch happens at -240.
                if (verticalOffset <= -constraint_layout.getHeight() * 0.6) {
                    tvTitle.setVisibility(View.VISIBLE);
                    imgReturn.setImageResource(R.drawable.img_login_return);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    imgReturn.setImageResource(R.drawable.nav_back_white);
                }
            }
        });
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void setHeadUi() {
        GlideUtils.loadImage(imgPjBg, cashGoodBean.getBgd().getFile_url(), mActivity);
        GlideUtils.loadImage(imgPjLogo, cashGoodBean.getAvatar().getFile_url(), mActivity);
        imgPjName.setText(cashGoodBean.getName());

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
     * Direction of the next price sort: false means the next price tap sorts ascending. Each price
     * tap flips it and the newest tab resets it, so repeated price taps go asc, desc, asc.
     */
    private boolean isasc = false;
    /**
     * Sort key sent with each request; it starts as newest first.
     */
    private String order_by = "id_desc";

    @OnClick({R.id.pj_left_ll, R.id.pj_right_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Newest tab: highlight it, hide the price underline, reset the price arrow, and
            // reload from the start.
            case R.id.pj_left_ll:
                pjLeftTx.setTextColor(getResources().getColor(R.color.color_333333));
                pjLeftView.setVisibility(View.VISIBLE);
                pjRightTx.setTextColor(getResources().getColor(R.color.color_999999));
                pjRightView.setVisibility(View.INVISIBLE);
                pjRightImg.setImageResource(R.drawable.icon_fenlei_jiage);
                order_by = "id_desc";
                refreshData();
                isasc = false;
                break;
            case R.id.pj_right_ll:
                pjLeftTx.setTextColor(getResources().getColor(R.color.color_999999));
                pjLeftView.setVisibility(View.INVISIBLE);
                pjRightTx.setTextColor(getResources().getColor(R.color.color_333333));
                pjRightView.setVisibility(View.VISIBLE);
                // The first price tap sorts ascending with the up arrow, and a second tap on the
                // same tab sorts descending. order_by is set before refreshData so the new request
                // carries it, and isasc flips afterward for the following tap.
                if (!isasc) {
                    pjRightImg.setImageResource(R.drawable.icon_fenlei_jiage1);
                    order_by = "price_asc";
                } else {
                    pjRightImg.setImageResource(R.drawable.icon_fenlei_jiage2);
                    order_by = "price_desc";
                }
                refreshData();
                isasc = !isasc;
                break;
        }
    }

    /**
     * size is the offset and DEFAULT_PAGE_SIZE the limit. setEnd receives each page before it is
     * shown, and finishLoad in onComplete ends the loading state once the stream completes.
     */
    private void getDataList(int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset", size);
        map.put("currency", "cny");
        map.put("merchant_id", cashGoodBean.getId());
        map.put("order_by", order_by);
        RetrofitClient.createApi(ComcApi.class).getItems(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodsHomeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodsHomeBean> data) {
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
}
