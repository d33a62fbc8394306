/*
 * Lists order or system messages page by page. The "type" extra set by toMessageListActivity picks
 * the title and is sent as the type parameter of every request. Refresh and load-more both go
 * through getData, which uses isRefresh to choose the offset and to either replace or append the
 * adapter data. initAdapter reads the type and creates the adapter before its first getData call,
 * and both are needed by every later request.
 */
package com.melsaren.core.comc.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.MessageBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListActivity extends BaseListActivity {


    /**
     * The type string is the only input; "order" selects order messages and anything else is shown
     * under the system title.
     */
    public static void toMessageListActivity(Context context,String type) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    MessageAdapter adapter;
    private String type;

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void loadMoreData() {
        getData();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void initAdapter() {
        type=getIntent().getStringExtra("type");
        // Any value other than "order" takes the else branch, so the title and the type parameter
        // come from the same string.
        if(type.equals("order")){
            titlebar.setDefalutTtitle("订单通知");
        }else{
            titlebar.setDefalutTtitle("系统通知");
        }
        refreshLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_f6f6f6));
        adapter=new MessageAdapter(R.layout.item_message);
        recyclerView.setAdapter(adapter);
        getData();
    }

    public void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        // Refresh always starts at offset 0; load-more starts after the items already shown.
        if (isRefresh) {
            params.put("offset", 0);
        } else {
            // Example: with 20 items in the adapter, the next request asks for limit
            // DEFAULT_PAGE_SIZE from offset 20.
            params.put("offset", adapter.getData().size());
        }
        params.put("type",type);
        RetrofitClient.createApi(ComcApi.class).getMessageList(params).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<MessageBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<MessageBean> data) {
                        // setEnd gets the raw page before it reaches the adapter.
                        setEnd(data);
                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // The base failure handling runs first, then finishLoad; the adapter data
                        // is left unchanged, so the list keeps what it already had.
                        finishLoad();
                    }
                });
    }

}
