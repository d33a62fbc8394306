/*
 * Bottom dialog that confirms a withdrawal and offers an EOC deduction of the service charge.
 * onCreate widens the window, runs initView to show the amount and charge, then getData asks the
 * server for a deduction quote for that amount. The confirm button and the deduction switch are
 * wired only after the quote arrives, so before that they do nothing. The quote object, eocBean,
 * is shared: the switch flips its deduction flag and recalculates the shown total, and confirming
 * hands that same object to the listener. The VIP link casts the dialog's context to
 * WithdrawActivity.
 */
package com.melsaren.core.comc.withdraw;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.bean.EocBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class WithDrawTipDialog extends BaseDialog {
    private ImageView back;
    private TextView tv_amount;
    private TextView tv_buy_vip;
    private TextView tv_service;
    private RelativeLayout rl_deduction;
    private TextView tv_deduction;
    private TextView tv_final_amount;
    private Button btn;
    private SwitchButton btn_disturb;

    /**
     * Optional; if it is null, tapping confirm neither notifies anyone nor closes the dialog.
     */
    WithDrawListener withDrawListener;
    Double withdrawPrice;
    /**
     * Must parse as a double, because the quote callback and the switch handler call
     * Double.parseDouble on it.
     */
    String servicePrice;
    RxManager rxManager;
    Context context;

    /**
     * Null until the quote request succeeds; the switch handler relies on setLister having run
     * after it was set.
     */
    EocBean eocBean;

    public WithDrawTipDialog(@NonNull Context context, Double withdrawPrice,
                             String servicePrice, RxManager rxManager) {
        super(context, Gravity.BOTTOM);
        this.withdrawPrice=withdrawPrice;

            this.servicePrice=servicePrice;

        this.rxManager=rxManager;
        this.context=context;

    }

    @Override
    protected void initView() {
        back=findViewById(R.id.img_back);
        tv_amount=findViewById(R.id.tv_amount);
        tv_service=findViewById(R.id.tv_service);
        rl_deduction=findViewById(R.id.rl_deduction);
        tv_deduction=findViewById(R.id.tv_deduction);
        btn_disturb=findViewById(R.id.btn_disturb);
        tv_final_amount=findViewById(R.id.tv_final_amount);
        tv_buy_vip=findViewById(R.id.tv_buy_vip);
        btn=findViewById(R.id.btn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithDrawTipDialog.this.dismiss();
            }
        });

        // Forwards the tap to the activity's own buy-VIP view and then closes, so the context
        // passed in must be a WithdrawActivity or the cast throws.
        tv_buy_vip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                ((WithdrawActivity)context).tv_buy_vip.performClick();
                WithDrawTipDialog.this.dismiss();
            }
        });

        // withdrawPrice is turned into text through Double's default string form (for example
        // 100.0) before removeAllZero runs.
        tv_amount.setText("￥"+ConvertUtils.removeAllZero(withdrawPrice+""));
        tv_service.setText("￥"+ConvertUtils.removeAllZero(servicePrice));

    }

    @Override
    protected int getContentView() {

        return R.layout.layout_withdraw_tip;
    }

    public void setLister(WithDrawListener withDrawListener){
        this.withDrawListener=withDrawListener;

    }

    /**
     * Window sizing is applied after super.onCreate, when the window exists; initView runs before
     * getData so the views are found before the quote callback writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp =getWindow().getAttributes();
        lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
        getData();
    }

    /**
     * Sends the requested amount as the "amount" parameter; the subscription is registered with
     * the caller's RxManager.
     */
    private void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("amount",withdrawPrice);

        RetrofitClient.createApi(ComcApi.class).getEoc(map).compose(RxHelper.<EocBean>handleResult()).
                subscribe(new BaseObserver<EocBean>(rxManager) {
                    @Override
                    protected void onSuccess(EocBean data) {
                        eocBean=data;
                        // Starts with the deduction off, matching the switch that setLister resets
                        // to unchecked.
                        eocBean.setDeduction(false);
                        // The deduction row is hidden only when the quantity is exactly the string
                        // "0.00000000"; any other text, including "0", shows it.
                        if(data.getEocNum().equals("0.00000000")){
                                rl_deduction.setVisibility(View.GONE);

                        }else {
                            rl_deduction.setVisibility(View.VISIBLE);
                            tv_deduction.setText("用"+ConvertUtils.subToTwo(data.getEocNum())+"EOC抵扣"+data.getAllowableDeductions()+"元服务费");

                        }

                        // The initial total is the amount minus the charge, for example 100 and
                        // "2" give 98.0 before subToTwo formats it.
                        String finalprice=ConvertUtils.subToTwo(""+(DoubleUtil.sub(withdrawPrice,Double.parseDouble(servicePrice))));

                        tv_final_amount.setText("￥"+finalprice);
                        setLister();
                    }
                });

    }

    /**
     * Reached only from a successful quote, so eocBean is non-null in both handlers.
     */
    private void setLister() {

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(withDrawListener!=null){
                    withDrawListener.response(eocBean);
                    WithDrawTipDialog.this.dismiss();
                }
            }
        });

        // Resets the switch without firing a change event; the listener is attached afterwards in
        // any case.
        btn_disturb.setCheckedImmediatelyNoEvent(false);
        btn_disturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the deduction on adds the allowable deduction back onto the net amount,
                // for example 100 minus "2" plus "1.5" gives 99.5.
                if (isChecked) {
                    eocBean.setDeduction(true);

                    double price=DoubleUtil.sub(withdrawPrice,Double.parseDouble(servicePrice));
                    double finalprice=DoubleUtil.sum(price,Double.parseDouble(eocBean.getAllowableDeductions()));

                    String subprice=ConvertUtils.subToTwo(""+finalprice);
                    tv_final_amount.setText("￥"+subprice);

                } else {

                    // Turning it off returns to the same amount-minus-charge total that getData
                    // showed at first.
                    eocBean.setDeduction(false);
                    String finalprice=ConvertUtils.subToTwo(""+(DoubleUtil.sub(withdrawPrice,Double.parseDouble(servicePrice))));
                    tv_final_amount.setText("￥"+finalprice);
                }


            }
        });
    }

    /**
     * Called on confirm with the quote, whose deduction flag reflects the switch position at that
     * moment.
     */
    public interface WithDrawListener{

        void response(EocBean eocBean);
    }
}
