/*
 * Screen shown after an order payment succeeds. It receives the order id in its Intent and posts
 * EventBusBean.OrderSuccess through each of its three exits: the title bar's right action, the
 * bottom button (which also opens the order detail), and the back key.
 */
package com.melsaren.core.comc.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.order.OrderDetailActivity;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;

public class OrderCompleterActivity extends BaseActivity {
    @BindView(R.id.order_completer_btn)
    TextView orderCompleterBtn;
    private int id;

    public static void toOrderCompleterActivity(Activity activity,int id) {
        Intent intent=new Intent(activity,OrderCompleterActivity.class);
        // The id travels as a String, so initUI has to parse it back with Integer.parseInt.
        intent.putExtra("id",""+id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_completer;
    }

    @Override
    public void initUI() {

        if (getIntent().hasExtra("id")){
            // Without the extra, id keeps its default of 0, and that is the value the button
            // passes to OrderDetailActivity.
            id=Integer.parseInt(getIntent().getStringExtra("id"));
        }
        // Hiding the title bar's left area leaves the right action, the button and the back key as
        // the ways out, and each of them posts the event.
        base_title.rlLeft.setVisibility(View.GONE);
        base_title.setDefalutTtitle("订单支付成功", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventBusBean.OrderSuccess());
                finish();
            }
        });
        orderCompleterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventBusBean.OrderSuccess());
               OrderDetailActivity.toOrderDetailActivity(mActivity,id);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, then the event is posted.
        super.onBackPressed();
        EventBus.getDefault().post(new EventBusBean.OrderSuccess());
    }

    @Override
    public void initData() {

    }
}
