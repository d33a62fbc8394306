/*
 * Runs the membership purchase screen. It loads the membership packages, shows them as a
 * three-column grid and lets the user pick one package, a payment type and, when the package
 * offers a deduction, mixed mode. It then posts an order and hands the reply to PayUtils. The
 * fields dataList, datapPosition, pay_type and pay_mode hold the choices that setUi, cashPay and
 * onPaySuccess read. Clicks on the purchase button and the EOC toggle do nothing until initData
 * has stored the list and set pay_mode to "cash".
 */
package com.melsaren.core.comc.member;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.RCRelativeLayout;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.CashCollectionBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.MembersGoodsBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.pay.PayListenerUtils;
import com.melsaren.core.common.pay.PayResultListener;
import com.melsaren.core.common.pay.PayUtils;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能 ： 购买会员
 */
public class MemberBuyActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.img_eoc)
    ImageView imgEoc;
    @BindView(R.id.tv_eoc)
    TextView tvEoc;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.rl_eoc)
    RelativeLayout rl_eoc;
    /**
     * Renders the package grid; each item's select flag decides how its cell is highlighted.
     */
    private MemberBuyAdapter memberBuyAdapter;

    /**
     * Index into dataList of the chosen package, used by cashPay, setUi and onPaySuccess; set by a
     * grid click or by getSelectPosition after loading.
     */
    private int datapPosition;
    private List<MembersGoodsBean> dataList;
    private String pay_type;//支付方式
    /**
     * Null until initData first succeeds, then "cash"; the imgEoc toggle switches it between
     * "cash" and "mixed".
     */
    private String pay_mode;//支付模式（cash 现金 / mixed 混合支付）
    /**
     * Package id to preselect; stays -1 when the caller passes no extra.
     */
    private int id = -1;

    public static void toMemberBuyActivity(Context context, int id) {
        Intent intent = new Intent(context, MemberBuyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_member_buy;
    }

    @Override
    public void initUI() {
        // Without the extra, id keeps -1, so getSelectPosition falls back to index 0 unless some
        // package has id -1.
        if (getIntent().hasExtra("id"))
            id = getIntent().getIntExtra("id", -1);
        base_title.setDefalutTtitle("购买会员");
        base_title.setLineVisible(true);
        memberBuyAdapter = new MemberBuyAdapter();
        rcy.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rcy.setAdapter(memberBuyAdapter);
        // Single selection: every flag is cleared except the clicked one, and the whole list is
        // redrawn because the previously selected cell could be anywhere.
        memberBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MembersGoodsBean> data = memberBuyAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                memberBuyAdapter.notifyDataSetChanged();
                // The position is stored before setUi so the price and deduction shown come from
                // the newly picked package.
                datapPosition = position;
                setUi();
            }
        });

        // Registers this activity so the pay success, error and cancel callbacks below reach it.
        PayListenerUtils.getInstance(this).addListener(this);


        // Each payment row sets pay_type and marks only its own image as selected, so exactly one
        // type looks chosen.
        rlWx.setOnClickListener(new View.OnClickListener() {//微信
            @Override
            public void onClick(View view) {
                pay_type = "wxpay";
                imgWx.setSelected(true);
                imgZhifubao.setSelected(false);
            }
        });
        rlZhifubao.setOnClickListener(new View.OnClickListener() {//支付宝
            @Override
            public void onClick(View view) {
                pay_type = "alipay";
                imgWx.setSelected(false);
                imgZhifubao.setSelected(true);
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards cashPay, which indexes dataList directly.
                if (dataList == null || dataList.isEmpty()) return;
                cashPay();
            }
        });
        imgEoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList == null || dataList.isEmpty()) return;
                // The dataList check above means initData has already run, so pay_mode is set
                // here; each click flips between "cash" and "mixed" and refreshes the price.
                if (pay_mode.equals("cash")) {
                    imgEoc.setSelected(true);
                    pay_mode = "mixed";
                } else {
                    imgEoc.setSelected(false);
                    pay_mode = "cash";
                }
                setUi();
            }
        });
        // Simulated click makes "wxpay" the default, so pay_type is set before any purchase.
        rlWx.performClick();
    }

    /**
     * Orders the chosen package with member_id, pay_type and pay_mode; eoc_num, the package's
     * deduction count, is sent only in mixed mode.
     */
    private void cashPay() {
        MembersGoodsBean membersGoodsBean = dataList.get(datapPosition);
        Map<String, Object> map = new HashMap<>();
        map.put("member_id", membersGoodsBean.getId());
        map.put("pay_type", pay_type);
        map.put("pay_mode", pay_mode);
        if (pay_mode.equals("mixed")) {
            map.put("eoc_num", membersGoodsBean.getCondition().getDirect().getDeduction().getNum());
        }
        RetrofitClient.createApi(ComcApi.class)
                .postTaobaokeMembers(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean data) {

                        // The reply is passed to PayUtils.pay with code 2 for "alipay" and 1 for
                        // "wxpay"; getInstance is called first with the activity.
                        if (pay_type.equals("alipay")) {
                            PayUtils.getInstance(mActivity);
                            PayUtils.pay(2, data);
                        } else if (pay_type.equals("wxpay")) {
                            PayUtils.getInstance(mActivity);
                            PayUtils.pay(1, data);
                        }
                    }
                });
    }

    /**
     * Loads the packages, marks the preselected one, and resets pay_mode to "cash" on every
     * successful load before drawing prices.
     */
    @Override
    public void initData() {
        RetrofitClient.createApi(ComcApi.class)
                .getMembersGoods()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<MembersGoodsBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<MembersGoodsBean> data) {
                        dataList = data;
                        datapPosition = getSelectPosition();
                        for (int i = 0; i < data.size(); i++) {
                            if (datapPosition == i)
                                data.get(i).setSelect(true);
                            else
                                data.get(i).setSelect(false);
                        }
                        memberBuyAdapter.setNewData(data);
                        pay_mode = "cash";
                        setUi();
                    }
                });
    }

    /**
     * Linear search for the first package whose id equals id; for ids 5, 7, 9 and id 7 it returns
     * 1, for id -1 it returns 0.
     */
    private int getSelectPosition() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Refreshes the EOC row and the price for the chosen package; it returns early while nothing
     * is loaded.
     */
    private void setUi() {
        if (dataList == null || dataList.isEmpty()) return;
        MembersGoodsBean.ConditionBean.DirectBean direct = dataList.get(datapPosition).getCondition().getDirect();
        // The deduction count is parsed as a number, so "0" or "0.00" both hide the EOC row.
        if (Double.parseDouble(direct.getDeduction().getNum()) == 0) {
            rl_eoc.setVisibility(View.GONE);
        } else {
            rl_eoc.setVisibility(View.VISIBLE);
        }
        tvEoc.setText(ConvertUtils.subToTwo(direct.getDeduction().getNum()) + "EOC");
        tvDeduction.setText("抵扣" + direct.getDeduction().getAmount() + "元");
        // Cash mode shows the full price, mixed mode the price after the deduction; any other
        // value leaves the text unchanged.
        if (pay_mode.equals("cash")) {
            tvPrice.setText(" ¥ " + direct.getPrice());
        } else if (pay_mode.equals("mixed")) {
            tvPrice.setText(" ¥ " + direct.getDeduction().getPrice());
        }
    }

    /**
     * Grid cell renderer; the selected state of the background, name and price, plus the check
     * icon, all follow item.isSelect().
     */
    public class MemberBuyAdapter extends BaseCompatAdapter<MembersGoodsBean, BaseViewHolder> {
        public MemberBuyAdapter() {
            super(R.layout.item_member_adapter);
        }


        @Override
        protected void convert(BaseViewHolder helper, MembersGoodsBean item) {
            RCRelativeLayout rl_bg = helper.getView(R.id.rl_bg);
            // Cell size comes from UIUtils.getMemberBuyfor3 based on the cell's layout position.
            rl_bg.setLayoutParams(UIUtils.getMemberBuyfor3(helper.getLayoutPosition()));
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView img_gou = helper.getView(R.id.img_gou);
            TextView tv_price = helper.getView(R.id.tv_price);

            rl_bg.setSelected(item.isSelect());
            tv_name.setSelected(item.isSelect());
            tv_price.setSelected(item.isSelect());

            tv_name.setText(item.getName());
            tv_price.setText("¥ " + item.getCondition().getDirect().getPrice());
            img_gou.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Copies the bought package's id, icon, level and name into a new member record on the stored
     * user, saves it and posts RefreshVipInfo so other screens can refresh.
     */
    @Override
    public void onPaySuccess() {
        MembersGoodsBean membersGoodsBean = dataList.get(datapPosition);
        UserBean user = DefalutSp.getUserBean();
        UserBean.MemberBean memberBean = new UserBean.MemberBean();
        memberBean.setId(membersGoodsBean.getId());
        memberBean.setIcon(membersGoodsBean.getIcon());
        memberBean.setLevel(membersGoodsBean.getLevel());
        memberBean.setName(membersGoodsBean.getName());
        user.setMember(memberBean);
        DefalutSp.saveUserBean(user);
        EventBus.getDefault().post(new EventBusBean.RefreshVipInfo());
        // Closes the screen after a 1000 ms delay rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    /**
     * Failure and cancellation only show a message, leaving the screen open to retry.
     */
    @Override
    public void onPayError() {
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        showError("交易取消");
    }
}
