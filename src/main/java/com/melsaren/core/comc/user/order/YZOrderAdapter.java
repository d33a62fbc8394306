/*
 * Fills one row of a shop-order list and attaches its actions: opening the order detail, payment
 * or logistics page, contacting customer service, and confirming receipt. convert reads everything
 * from a YZOrder, and the order's type decides the button style, whether the second button shows,
 * and what the first button opens. Confirming receipt logs in through YouZanHelper with the shared
 * RxManager, sends the confirmation, and on success posts a SureOrder EventBus event so the
 * listing can reload.
 */
package com.melsaren.core.comc.user.order;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.youzan.YouZanHelper;
import com.melsaren.core.comc.youzan.YouZanWebActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.SkuBean;
import com.melsaren.core.common.bean.YZOrder;
import com.melsaren.core.common.bean.YouZanToken;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YZOrderAdapter extends BaseQuickAdapter<YZOrder, BaseViewHolder> {

  /**
   * Passed in by the owner so that network calls started from rows are tracked by the same manager
   * as the screen's own requests.
   */
  RxManager rxManager;

  public YZOrderAdapter(int layoutResId, RxManager rxManager) {
    super(layoutResId);
    this.rxManager = rxManager;
  }

  @Override
  protected void convert(BaseViewHolder helper, final YZOrder item) {
    helper.setText(R.id.tv_order_number, "订单编号:" + item.getTid());

    helper.setText(R.id.tv_order_status, item.getOrderStatusName());
    helper.setText(R.id.tv_good_name, item.getGoods_name());
    Gson gson = new Gson();

    // The sku field is a JSON array, and each element's v value is joined without separators:
    // entries with Red and XL show as RedXL. A null or empty list leaves the label blank.
    List<SkuBean> data = gson.fromJson(item.getSku(), new TypeToken<List<SkuBean>>() {
    }.getType());
    String sku = "";
    if (EmptyUtils.isNotEmpty(data)) {
      for (SkuBean datum : data) {
        sku += datum.getV();
      }
    }
    helper.setText(R.id.tv_sku, sku);
    TextView tv_price = helper.getView(R.id.tv_price);
    TextView tv_heji = helper.getView(R.id.tv_price_heji);
    TextView tv_kefu = helper.getView(R.id.tv_kefu);
    // The price label and the total label both show getPrice() unchanged, with the same suffix.
    tv_price.setText(item.getPrice() + "元");
    tv_heji.setText(item.getPrice() + "元");
    helper.setText(R.id.tv_num, "x" + item.getNum());

    helper.setText(R.id.tv_all_count, "共" + item.getNum() + "件商品 合计:  ");

    ImageView img_good = helper.getView(R.id.img_good);
    ImageView img_delete = helper.getView(R.id.img_delete);
    GlideUtils.loadImage(img_good, item.getCover_img_url(), mContext, 0);

    TextView tv_deal = helper.getView(R.id.tv_deal);
    TextView tv_deal2 = helper.getView(R.id.tv_deal2);
    tv_deal.setText(item.getDealName());

    // Types 3 and above get the grey outlined style, and lower types get the red style. The delete
    // icon is hidden in both branches.
    if (item.getType() >= 3) {
      tv_deal.setBackgroundResource(R.drawable.shape_creat_adress);
      tv_deal.setTextColor(Color.parseColor("#545252"));
      img_delete.setVisibility(View.GONE);

    } else {
      //待付款  待收货
      tv_deal.setBackgroundResource(R.drawable.shape_red_order_status);
      tv_deal.setTextColor(Color.parseColor("#f0250f"));
      img_delete.setVisibility(View.GONE);
    }
    // Only type 2 shows the second button, which confirms receipt.
    if (item.getType()==2){
      tv_deal2.setVisibility(View.VISIBLE);;
    }else{
      tv_deal2.setVisibility(View.GONE);
    }
    // A tap anywhere on the row opens the order_detail page in the web activity, with an empty
    // first string argument.
    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        YouZanWebActivity.toYouZanWebActivity(mContext, "", item.getOrder_detail());
      }
    });
    tv_kefu.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        YouZanHelper.toKefu(mContext, item.getAlias());
      }
    });
    // Type 3 opens details_url, 0 opens pay_link, and 2 opens logistics for the order id; any
    // other type, such as 1, ignores the tap.
    tv_deal.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {

        if (item.getType() == 3) {
          YouZanWebActivity.toYouZanWebActivity(mContext, "", item.getDetails_url());
        } else if (item.getType() == 0) {
          YouZanWebActivity.toYouZanWebActivity(mContext, "", item.getPay_link());

        } else if (item.getType() == 2) {
          LogisticActivity.toLogisticActivity(mContext, item.getId() + "", true, "", "");
        }
      }
    });
    tv_deal2.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {

        if (item.getType() == 2) {
          //确认收货
          YouZanHelper.login(rxManager, new YouZanHelper.LoginListener() {
            @Override
            public void loginStatus(YouZanToken zanToken) {
              Map<String, Object> params = new HashMap<>();
              params.put("token",zanToken.getAccess_token());
              RetrofitClient.createApi(ComcApi.class).yzConfirmOrder(item.getId()+"",JsonPostUtil.getNormalBody(params)).compose(RxHelper
                  .handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                @Override
                protected void onSuccess(Object data) {
                  ToastUtils.show("确认收货成功");
                  // The SureOrder event carries only the order id. YZOrderListFragment reacts by
                  // reloading from the first page rather than updating this row.
                  EventBus.getDefault().post(new EventBusBean.SureOrder(item.getId()));
                }
              });
            }
          });

        }
      }
    });
  }
}
