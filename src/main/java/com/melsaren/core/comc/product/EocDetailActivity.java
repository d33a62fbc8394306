/*
 * Shows one product's detail page: it fetches the product by an id passed in the launch intent,
 * then fills the banner, name, price panel, stock and an HTML description in a WebView. The loaded
 * GoodsDetailBean, the chosen Sku, the quantity and the delivery address are fields shared by the
 * render methods, the spec dialog callback, the buy click and the address callbacks. Buying
 * bundles those fields into a GoodOrderBean for the order confirmation page. Sharing draws an
 * off-screen card from a product image, the user's avatar and a QR code, which download
 * asynchronously when the page renders, so a share tapped before they arrive does nothing.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.sku_library.ProductSkuDialog;
import com.melsaren.core.comc.user.adress.AddressManageActivity;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.GoodOrderBean;
import com.melsaren.core.common.bean.GoodsDetailBean;
import com.melsaren.core.common.bean.Sku;
import com.melsaren.core.common.bean.SkuAttribute;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.third_sdk.ShareResultListener;
import com.melsaren.core.common.third_sdk.ShareUtil;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.LogUtils;
import com.melsaren.core.common.utils.MarkDownUtils;
import com.melsaren.core.common.widgets.qrcode.zxing.ZXingUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EocDetailActivity extends BaseActivity {
    @BindView(R.id.baner)
    Banner baner;
    @BindView(R.id.name_tx)
    TextView nameTx;
    @BindView(R.id.pro_de_shouqing_img)
    ImageView shouqing_img;
    @BindView(R.id.stock_tx)
    TextView stockTx;
    @BindView(R.id.position_tx)
    TextView positionTx;
    @BindView(R.id.yixuan)
    TextView yixuan;
    @BindView(R.id.specification_tx)
    TextView specificationTx;
    @BindView(R.id.specification_ll)
    LinearLayout specification_ll;
    @BindView(R.id.product_spe_web)
    WebView webView;
    @BindView(R.id.buy_button)
    LinearLayout buyButton;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.ll_price_info)
    LinearLayout llPriceInfo;
    @BindView(R.id.ll_old)
    LinearLayout llOld;
    @BindView(R.id.ll_deduction)
    LinearLayout llDeduction;
    @BindView(R.id.ll_save_money)
    LinearLayout llSaveMoney;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    GoodsDetailBean goodsDetailBean;
    /**
     * Filled from the "id" extra in initUI and used by initData's request; it stays 0 when the
     * intent has no such extra.
     */
    private int id;
    /**
     * Recreated on every tap of the spec row and dismissed in onDestroy, so at most one spec
     * dialog is held at a time.
     */
    ProductSkuDialog dialog;//规格对话框
    /**
     * Quantity passed into the spec dialog and the order; only the dialog callback changes it.
     */
    int amountOnly = 1;//默认添加1个
    /**
     * Set by onActivityResult with result code 1000 or by a SelectedAddress event; it can still be
     * null when the user taps buy.
     */
    AddressBean addressBean;
    /**
     * Null until a spec is chosen, except for spec_type 1, where setUi preselects the first sku;
     * while null, buying is refused and prices fall back to product-level fields.
     */
    Sku selectSku =null;
    /**
     * Original buy label, kept so the dialog callback can restore it after the sold-out text has
     * replaced it.
     */
    CharSequence buyText;
    String video="<p>hahah&nbsp;</p><p><video class=\"edui-upload-video  vjs-default-skin video-js\" controls=\"\" preload=\"none\" width=\"420\" height=\"280\" src=\"http://files.example/c238a542f9c3f18c92b01ec9e9e0db47.mp4\" data-setup=\"{}\"><source src=\"http://files.example/c238a542f9c3f18c92b01ec9e9e0db47.mp4\" type=\"video/mp4\"/></video><img src=\"http://files.example/83051393e6844ac6318dd82f78c79f39.jpg\" alt=\"\"/><img src=\"http://files.example/5e715736334026c745ba76214320eaf9.jpg\" alt=\"\"/><img src=\"http://files.example/e12cb8b8cb0ce52d126722336316d0ab.jpg\" alt=\"\"/><img src=\"http://files.example/c6282718d25a3344fa9cc242fbb102e4.jpg\" alt=\"\"/><img src=\"http://files.example/7d96e795f83a077eaecc9ad844e0094d.jpg\" alt=\"\"/><img src=\"http://files.example/a714593fa1701e9fedd2ca2d145f512d.jpg\" alt=\"\"/><img src=\"http://files.example/5e2d84ddf02381602921823d8e5a0208.jpg\" alt=\"\"/><img src=\"http://files.example/09d2bee00b850505a867a0d57d434968.jpg\" alt=\"\"/><img src=\"http://files.example/93005d0a5462c6e6f53666dd02b1f007.jpg\" alt=\"\"/></p><p><video class=\"edui-upload-video  vjs-default-skin video-js\" controls=\"\" preload=\"none\" width=\"720\" height=\"280\" src=\"http://files.example/46b2efd3d07b1fabe1064646ce40c39f.mp4\" data-setup=\"{}\"><source src=\"http://files.example/46b2efd3d07b1fabe1064646ce40c39f.mp4\" type=\"video/mp4\"/></video></p>";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share sheet is reached through a static getter on ComcUtil, so it is closed here to
        // keep it from outliving this activity's window.
        if (ComcUtil.getBotDialog() != null && ComcUtil.getBotDialog().isShowing()) {
            ComcUtil.getBotDialog().dismiss();
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void toEocDetailActivity(Context activity, int id) {
        Intent intent = new Intent(activity, EocDetailActivity.class);
        // The id travels as a String, for example 42 becomes "42", and initUI parses it back with
        // Integer.parseInt, so both sides must keep this form.
        intent.putExtra("id", id + "");
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_eoc_detail;
    }

    @Override
    public void initUI() {
        base_title.imgLeft.setImageResource(R.drawable.icon_details_fanhui1);
        base_title.setDefalutTtitle("商品详情");

        if (getIntent().hasExtra("id")) {
            // A value that is not a plain integer makes parseInt throw NumberFormatException.
            id = Integer.parseInt(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void initData() {

        // The detail is stored in goodsDetailBean before setUi runs, because setUi, setuiData and
        // initShareBitmap read that field rather than the parameter.
        RetrofitClient.createApi(ComcApi.class)
                .getGoodsDetail(id)
                .compose(RxHelper.<GoodsDetailBean>handleResult())
                .subscribe(new BaseObserver<GoodsDetailBean>(rxManager) {
                    @Override
                    protected void onSuccess(GoodsDetailBean data) {
                        hideLoading();
                        goodsDetailBean = data;

                        setUi(data);
                    }
                });


    }

    @Override
    public boolean needLoading() {
        return true;
    }

    private void setUi(GoodsDetailBean data) {
        // Captured before setuiData can overwrite the label with the sold-out text, so the
        // restored text is always the layout's original.
        if (buyText == null) {
            buyText = tv_buy.getText();
        }
        // Starts the three asynchronous loads that sharing depends on; their results arrive later
        // through callbacks.
        initShareBitmap();//初始化分享的图片
        //轮播图
        List<GoodsDetailBean.ImagesBean> images = data.getImages();
        List<String> imageUrl = new ArrayList<>();
        // Each image's file URL becomes one banner page, in the order the server returned them.
        for (GoodsDetailBean.ImagesBean image : images) {
            imageUrl.add(image.getFile_url());
        }
        BannerUtils.initBanner2(baner, imageUrl);


        nameTx.setText(data.getName());
        //无规格
        if (data.getSpec_type() == 1) {
            // A product with spec_type 1 has no spec row and gets its first sku preselected, so
            // buy works without opening the dialog; this needs at least one sku in the list.
            specification_ll.setVisibility(View.GONE);
            selectSku = goodsDetailBean.getSkus().get(0);
        }

        setuiData();

        //设置webview
        WebSettings wSet = webView.getSettings();
        // JavaScript is enabled before the description is loaded, so scripts in the converted HTML
        // can run.
        wSet.setJavaScriptEnabled(true);
        String htmlData = MarkDownUtils.getHtmlData(data.getDetail());
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    private void setuiData() {
        //规格
        if (selectSku != null && goodsDetailBean.getSpec_type() != 1) {
            yixuan.setText("已选");
            //设置规格
            List<SkuAttribute> attributeList = selectSku.getAttributes();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < attributeList.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                SkuAttribute attribute = attributeList.get(i);
                builder.append(attribute.getValue());
            }
            builder.append("," + amountOnly + "件");
            specificationTx.setText(builder.toString());
        }

        //设置价格 如果sku为null 取goodsDetailBean的价格
        tv_price.setText(selectSku == null ? ConvertUtils.subToTwo(goodsDetailBean.getPrice()) : ConvertUtils.subToTwo(selectSku.getSellingPrice()));
        // The list price always comes from the product, while token and deduction prices come from
        // the selected sku when there is one; each string is parsed as a double, so a non-numeric
        // value throws NumberFormatException.
        double line_price = Double.parseDouble(goodsDetailBean.getLine_price());
        double token_price = selectSku == null ? Double.parseDouble(goodsDetailBean.getToken_price()) : Double.parseDouble(selectSku.getToken_price());
        double deduction_price = selectSku == null ? Double.parseDouble(goodsDetailBean.getDeduction_price()) : Double.parseDouble(selectSku.getDeduction_price());
        // The panel is hidden only when both the list and token prices are zero; with list 0 and
        // token 5 it shows, the old-price row is hidden and the deduction and saving rows are
        // shown.
        if (line_price == 0 && token_price == 0) {
            llPriceInfo.setVisibility(View.GONE);
        } else {
            llPriceInfo.setVisibility(View.VISIBLE);
            llOld.setVisibility(line_price == 0 ? View.GONE : View.VISIBLE);
            if (token_price == 0) {
                llDeduction.setVisibility(View.GONE);
                llSaveMoney.setVisibility(View.GONE);
            } else {
                llDeduction.setVisibility(View.VISIBLE);
                llSaveMoney.setVisibility(View.VISIBLE);
            }
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.setText("￥" + ConvertUtils.subToTwo(line_price + ""));
            // The token price is truncated to an int for display, so 12.7 shows as "12EOC".
            tvDeduction.setText((int) token_price + "EOC");
            tvSaveMoney.setText("￥" + ConvertUtils.subToTwo(deduction_price + ""));
        }
        int stock_num = selectSku == null ? goodsDetailBean.getStock_num() : selectSku.getStockQuantity();
        //库存为0 按钮变成灰色不可点击 文字变成 已告罄
        if (stock_num == 0) {
            buyButton.setEnabled(false);
            buyButton.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            tv_buy.setText("已告罄");
        }
        stockTx.setText("库存：" + stock_num);
        // The sold-out image is visible exactly when the shown stock is 0.
        shouqing_img.setVisibility(stock_num == 0 ? View.VISIBLE : View.GONE);


    }


    @OnClick({R.id.position_rl, R.id.buy_button, R.id.specification_rl, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.position_rl:
                //收货地址
                AddressManageActivity.toAdressManageActivity(mActivity, true, addressBean);
                break;
            case R.id.buy_button:
                //购买
                if (EmptyUtils.isEmpty(selectSku)) {
                    showError("请选择规格");
                    return;
                }
                //订单确认页面
                GoodOrderBean goodOrderBean = new GoodOrderBean();
                // The address may be null here, since buying does not require one to have been
                // picked.
                goodOrderBean.setAmount(amountOnly);//数量
                goodOrderBean.setGoodsDetailBean(goodsDetailBean);
                goodOrderBean.setSelectSku(selectSku);//规格
                goodOrderBean.setAddressBean(addressBean);//收货地址
                OrderConfirmActivity.toOrderConfirmActivity(mActivity, goodOrderBean);

                break;
            case R.id.specification_rl:
                //规格
                if (EmptyUtils.isEmpty(goodsDetailBean)) {
                    return;
                }
                // Any earlier dialog is dismissed first so only one spec dialog is ever showing.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new ProductSkuDialog(this);
                // The dialog opens on the current sku and quantity, so reopening it keeps the
                // user's previous choice.
                dialog.setData(goodsDetailBean, selectSku, amountOnly,

                        new ProductSkuDialog.Callback() {
                            @Override
                            public void onAdded(Sku sku, int quantity) {
                                //获取规格数据之后 设置
                                EocDetailActivity.this.selectSku = sku;
                                EocDetailActivity.this.amountOnly = quantity;
                                // The fields are updated before setuiData runs, because setuiData
                                // reads them to rebuild the spec label, prices and stock.
                                setuiData();
                                //库存为0 按钮变成灰色不可点击 文字变成 已告罄
                                if (EmptyUtils.isNotEmpty(goodsDetailBean.getLimit_time()) &&
                                        goodsDetailBean.getSurplu_second() <= 0) {
                                    // A product with a limit time and zero or fewer remaining
                                    // seconds skips the button update below, so it is neither
                                    // re-enabled nor relabelled here.
                                    return;
                                }
                                if (EocDetailActivity.this.selectSku.getStockQuantity() == 0) {
                                    buyButton.setEnabled(false);
                                    buyButton.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                                    tv_buy.setText("已告罄");

                                } else {
                                    // Re-enabling also restores the theme background and the label
                                    // saved in buyText, undoing the sold-out look.
                                    buyButton.setEnabled(true);
                                    buyButton.setBackgroundResource(R.drawable.shape_xingqiu_theme);
                                    tv_buy.setText(buyText);

                                }
                            }
                        }

                );
                dialog.show();

                break;
            //分享
            case R.id.ll_share:
                ComcUtil.showBottomDialog(mActivity, new ComcUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(int flg) {
                        // The flag picked in the bottom sheet is passed through to initBitmap and
                        // on to ShareUtil.shareImage.
                        initBitmap(flg);
                    }
                }, false);
                break;
        }
    }

    private void initBitmap(int flg) {
        // Sharing needs both the product image and the QR code; if either download has not
        // finished, the tap does nothing. The avatar is optional and falls back to a default head
        // image.
        if (shareGood == null || shareCode == null) {
            return;
        }
        int width = DeviceUtils.getScreenWidth(mActivity);
        // Card height is the screen width minus 50dp plus 310dp; at 1080px width and density 3
        // that is 1080 - 150 + 930 = 1860px.
        int screenHeith = width - DensityUtil.dp2px(50) + DensityUtil.dp2px(310);
        // Inflated with no parent and never attached, so it has no size until layoutView measures
        // and lays it out by hand.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.product_share_layout4, null);
        ImageView product_img = view.findViewById(R.id.product_img);
        TextView product_name = view.findViewById(R.id.product_name);
        TextView tv_price = view.findViewById(R.id.tv_price);
        ImageView er_code_img = view.findViewById(R.id.er_code_img);
        TextView tv_name = view.findViewById(R.id.tv_name);
        LinearLayout ll_old_price = view.findViewById(R.id.ll_old_price);
        TextView tv_oldprice = view.findViewById(R.id.tv_oldprice);
        LinearLayout ll_sheng = view.findViewById(R.id.ll_sheng);
        TextView tv_sheng = view.findViewById(R.id.tv_sheng);
        ImageView img_head = view.findViewById(R.id.img_head);
        UserBean userBean = DefalutSp.getUserBean();
        tv_name.setText(userBean.getName());
        product_name.setText(goodsDetailBean.getName());
        // The share card always uses product-level prices, not the selected sku's.
        if (Double.parseDouble(goodsDetailBean.getLine_price()) == 0) {
            ll_old_price.setVisibility(View.GONE);
        }
        if (Double.parseDouble(goodsDetailBean.getDeduction_price()) == 0) {
            ll_sheng.setVisibility(View.GONE);
        }
        tv_oldprice.setText("￥" + ConvertUtils.subToTwo(goodsDetailBean.getLine_price()));
        tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_sheng.setText("￥" + ConvertUtils.subToTwo(goodsDetailBean.getDeduction_price()));
        tv_price.setText(ConvertUtils.subToTwo(goodsDetailBean.getPrice()));
        product_img.setImageBitmap(shareGood);
        er_code_img.setImageBitmap(shareCode);
        if (shareUser == null) {
            img_head.setImageResource(R.drawable.head_img1_defauit);
        } else {
            img_head.setImageBitmap(shareUser);
        }
        // Must run before loadBitmapFromView, which sizes the bitmap from getWidth and getHeight;
        // a view never laid out has zero size, and Bitmap.createBitmap rejects zero dimensions.
        layoutView(view, width, screenHeith, flg);
        Bitmap bitmap = loadBitmapFromView(view);
        if (bitmap != null) {
            ShareUtil.shareImage(mActivity, bitmap, flg, new ShareResultListener() {
                @Override
                public void success() {
                    ShareUtil.shareRestlt();
                }
            });
        }
    }


    public void initShareBitmap() {
        // The three loads finish independently and in no fixed order; each one only fills its own
        // bitmap field.
        GlideUtils.downLoadImage(goodsDetailBean.getImage(), mActivity, new GlideUtils.IsSuccess() {
            @Override
            public void success(Bitmap resource) {
                shareGood = resource;
            }
        });
        //用户头像
        GlideUtils.downLoadImage(DefalutSp.getUserBean().getAvatar(), mActivity, new GlideUtils.IsSuccess() {
            @Override
            public void success(Bitmap resource) {
                shareUser = resource;
            }
        });

        //加载二维码图片
        ZXingUtils.createCodePic(goodsDetailBean.getShare_url(), mActivity)
                .subscribe(
                        new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) throws Exception {
                                // Only a non-empty QR bitmap is kept; on error the message is
                                // logged and shareCode stays null, so sharing stays unavailable.
                                if (EmptyUtils.isNotEmpty(bitmap)) {
                                    shareCode = bitmap;
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable.getMessage());
                            }
                        }
                );
    }

    /**
     * Filled asynchronously by initShareBitmap and read by initBitmap when the user shares.
     */
    Bitmap shareGood, shareUser, shareCode;

    /**
     * layoutView
     * 重新布局目标view
     * 调用measure，layout方法对目标view重新布局
     *
     * @param v
     */
    private void layoutView(View v, int widthPixels, int screenHeith, int flg) {
        //整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, widthPixels, screenHeith);
        // The last layout call uses the measured size, so the rendered card takes whatever size
        // measure produced rather than the requested height.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(screenHeith, View.MeasureSpec.EXACTLY);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         按示例调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        //测量大小
        v.measure(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        //确定大小
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    /**
     * 获取控件的截图
     *
     * @param v 控件
     * @return 控件的截图
     */
    private Bitmap loadBitmapFromView(View v) {
        // 获得要截图的控件的宽度、高度
        int w = v.getWidth();
        // RGB_565 has no alpha channel, so the canvas is filled white first and transparent parts
        // of the card render as white.
        int h = v.getHeight();
        // 生成等大的位图
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // 创建画布
        Canvas c = new Canvas(bmp);
        //画布背景为白色
        c.drawColor(Color.WHITE);
        // 布置控件的位置
        v.layout(0, 0, w, h);
        // 将控件的内容画到画布上，也就是画到bmp上面去
        v.draw(c);
        return bmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 from the address page is handled, and the request code is not
        // checked; the address is shown as area followed by detail.
        if (resultCode == 1000) {
            addressBean = ((AddressBean) data.getSerializableExtra("addressBean"));
            positionTx.setText(addressBean.getArea() + addressBean.getDetail());
        }
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // A successful order closes this page; a SelectedAddress event only stores the address,
        // and the position label is updated only in onActivityResult.
        if (eventBusBean instanceof EventBusBean.OrderSuccess) {
            finish();
        } else if (eventBusBean instanceof EventBusBean.SelectedAddress) {
            EventBusBean.SelectedAddress temp = (EventBusBean.SelectedAddress) eventBusBean;
            addressBean = temp.addressBean;
        }
    }
}
