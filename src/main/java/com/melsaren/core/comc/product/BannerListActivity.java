/*
 * Lists the goods of one special, which the caller passes in as a Serializable extra. The screen
 * shows the special's name in the title and its background image on top. Pages are numbered from
 * 1. page_no is shared by refresh, load-more and the failure handler: it is reset, advanced before
 * the request, and moved back when a load-more fails.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melsaren.core.comc.OptimizationOtherAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerListActivity extends BaseListActivity {
    /**
     * This is a 1-based page counter, not an offset.
     */
    private int page_no=1;
    private TaoBaoHomeBean.Special special;
    @BindView(R.id.img_top)
    ImageView img_top;
    OptimizationOtherAdapter adapter;
    public static void toBannerListActivity(Context context, TaoBaoHomeBean.Special special){
        Intent intent=new Intent(context,BannerListActivity.class);
        intent.putExtra("special",special);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_banner_list;
    }

    @Override
    public void refreshData() {
        // A refresh goes back to page 1, and isRefresh makes the result replace the list.
        page_no=1;
        getDataList();
    }

    @Override
    public void loadMoreData() {
        // The counter is advanced before the request goes out, so page 2 becomes 3 and a failure
        // has to undo it.
        page_no++;
        getDataList();
    }

    @Override
    public void initAdapter() {
        // special is only assigned when the extra is present, but the next lines and every request
        // read it.
        if (getIntent().hasExtra("special")) {
            special =(TaoBaoHomeBean.Special) getIntent().getSerializableExtra("special");
        }
        titlebar.setDefalutTtitle(special.getName());
        GlideUtils.loadImage(img_top, special.getBg_img(), mActivity);
        adapter=new OptimizationOtherAdapter();
        recyclerView.setAdapter(adapter);
        // The first page is requested straight from here.
        getDataList();
    }

    /**
     * 获取专辑
     */
    private void getDataList(){
        Map<String,Object> params=new HashMap<>();
        params.put("page_size",DEFAULT_PAGE_SIZE);
        params.put("page",page_no);
        params.put("client","android");
        // The special's target id selects the material whose goods are listed.
        params.put("material_id",special.getTarget_id());
        RetrofitClient.createApi(ComcApi.class).getMaterialGood(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                               @Override
                               protected void onSuccess(List<TaobaoItemGood> data) {
                                   // Every success clears the no-more-data flag and hides the
                                   // full-screen loading overlay.
                                   refreshLayout.setNoMoreData(false);
                                   finishLoad();
                                   fl_loading.setVisibility(View.GONE);
                                   if (!isRefresh){
                                       adapter.addData(data);
                                   }else {
                                       adapter.setNewData(data);
                                   }

                               }
                            @Override
                            protected void onFailure(String message, int code) {
                                super.onFailure(message, code);
                                // A 422 response is treated as the end of the list.
                                if (code==422) {
                                    setEnd(null);
                                }
                                // A failed load-more keeps the current page so the next load asks for it again.
                                if (!isRefresh && page_no>1) {
                                    page_no--;
                                }
                                finishLoad();
                            }
                       }
                );
    }
}
