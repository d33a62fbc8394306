/*
 * Shows a message center with two entries, order and system, each with an unread badge and the
 * newest message text. initUI builds both badges over their frames and then fetches the summary
 * once. The result fills this screen and is also posted on the default EventBus as a SystemMessage
 * event, which MyFragment.onEvent uses for its red dot. Tapping an entry opens MessageListActivity
 * for that type and clears its badge locally, without a new request.
 */
package com.melsaren.core.comc.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.SystemMessageBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class MessageCenterActivity extends BaseActivity {


    @BindView(R.id.fl_order)
    FrameLayout flOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.fl_system)
    FrameLayout flSystem;
    SystemMessageBean messageBean;
    /**
     * Created in initUI before getSystemMessage is called, because the success callback writes
     * straight into both badges.
     */
    QBadgeView orderBadge,systemBadge;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("消息中心");
        orderBadge=new QBadgeView(mActivity);
        systemBadge=new QBadgeView(mActivity);
        // Anchors each badge to its frame with zero x and y offset; the third argument marks the
        // offsets as dp values.
        orderBadge.bindTarget(flOrder).setGravityOffset(0,0,true);
        systemBadge.bindTarget(flSystem).setGravityOffset(0,0,true);
        // Must come after the badges are built; a response that arrived with the badges still null
        // would fail inside onSuccess.
        getSystemMessage();
    }

    /**
     * 获取系统通知
     */
    public void getSystemMessage() {
        RetrofitClient.createApi(ComcApi.class).getSystemMessageBean()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<SystemMessageBean>(rxManager, false) {
                    @Override
                    protected void onSuccess(SystemMessageBean messageBean) {
                        // Posted before the views are updated, so subscribers get the same bean
                        // this screen shows.
                        EventBus.getDefault().post(new EventBusBean.SystemMessage(messageBean));
                        orderBadge.setBadgeNumber(messageBean.getOrder().getUnread());
                        systemBadge.setBadgeNumber(messageBean.getSystem().getUnread());
                        tvOrder.setText(messageBean.getOrder().getNewest());
                        tvSystem.setText(messageBean.getSystem().getNewest());
                    }
                });
    }
    @Override
    public void initData() {

    }

    @OnClick({R.id.order_click, R.id.system_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_click:
                MessageListActivity.toMessageListActivity(mActivity, "order");
                // The count is cleared only on screen; it comes back from the server only when
                // getSystemMessage runs again, which here happens only in initUI.
                orderBadge.setBadgeNumber(0);
                break;
            case R.id.system_click:
                MessageListActivity.toMessageListActivity(mActivity, "system");
                systemBadge.setBadgeNumber(0);
                break;
        }
    }
}
