/*
 * Collects a refund request for one order: it shows the ordered goods and their price, lets the
 * user pick a reason, type an explanation and attach up to nine images, then either opens the
 * logistics screen or uploads local images and sends the refund request. The order and the revise
 * flag come in as intent extras, which initUI reads before setUi fills the views. selectList is
 * shared by the grid adapter, the photo picker and the submit path. In revise mode it mixes images
 * already on the server, whose compress path starts with "http", with newly picked local files,
 * and each step keeps the remote entries and replaces only the local ones. The submit button is
 * disabled while uploads and the request run and is enabled again when they fail.
 */
package com.melsaren.core.comc.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.order.ReFundDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.bean.RefundOrderBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.UpLoadFile;
import com.melsaren.core.common.net.UploadFileListener;
import com.melsaren.core.common.tool.FullyGridLayoutManager;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.PhotoPickUtils;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.ReasonDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplyForRefundActivity extends BaseActivity {
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_pass_card)
    ImageView imgPassCard;
    @BindView(R.id.tv_pass_card)
    TextView tvPassCard;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.rcy_img)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    /**
     * Order being refunded, taken from the "orderBean" extra; its id is the path parameter of the
     * refund request.
     */
    private OrderBean orderBean;
    /**
     * True when editing an existing refund request: the form is prefilled from the order's
     * apply_refund_reason, and submitting calls putRefundOrder instead of postRefundOrder.
     */
    private boolean isRevise;
    private GridImageAdapter adapter;
    /**
     * Cap on the total number of images, remote and local together; the adapter and the picker
     * both get it.
     */
    private int maxSelectNum = 9;
    /**
     * Backing list of the image grid; each entry's compress path is either a remote URL or a local
     * file path.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local-only entries handed to the picker as its preselection in revise mode; it is rebuilt on
     * every add click.
     */
    private List<LocalMedia> reviseSelectList = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (isRevise) {
                reviseSelectList.clear();
                // Remote images count against the cap but are not given to the picker; for example
                // 3 remote images leave 9 - 3 = 6 picks, preselected with the local entries only.
                int httpCount = 0;
                for (LocalMedia localMedia : selectList) {
                    if (localMedia.getCompressPath().startsWith("http")) {
                        httpCount++;
                    } else {
                        reviseSelectList.add(localMedia);
                    }
                }
                int maxNum = maxSelectNum - httpCount;
                PhotoPickUtils.pickMore(mActivity, true, reviseSelectList, maxNum);
            } else {
                // When creating a request, the whole list is the preselection and the full cap
                // applies.
                PhotoPickUtils.pickMore(mActivity, true, selectList, maxSelectNum);
            }
        }
    };

    /**
     * Starts this screen; the extra keys must match the ones initUI reads.
     */
    public static void toApplyForRefundActivity(Context context, OrderBean item, boolean isRevise) {
        Intent intent = new Intent(context, ApplyForRefundActivity.class);
        intent.putExtra("orderBean", item);
        intent.putExtra("isRevise", isRevise);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    public void initUI() {
        if (getIntent().hasExtra("orderBean")) {
            orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
            isRevise = getIntent().getBooleanExtra("isRevise", false);
        }
        // setUi runs before the adapter is built, so in revise mode selectList already holds the
        // saved images when it is handed to the adapter.
        setUi();
        base_title.setDefalutTtitle("申请退款");
        // Four-column grid with its own scrolling turned off.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(mActivity, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                //预览
                if (mediaType == 1) {
                    PictureSelector.create(mActivity)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }
        });
    }

    private void setUi() {
        List<OrderBean.GoodsOrderBean.SpecsPropertiesBean> specs = orderBean.getGoods_order().getSpecs_properties();
        int goods_type = orderBean.getGoods_order().getGoods_type();
        // Goods type 4 shows a local icon chosen by the extend type, with the card name as
        // content; all other types load the goods image through Glide.
        if (goods_type == 4) {
            OrderBean.ExtendCharge extend = orderBean.getGoods_order().getExtend();
            imgCover.setImageResource(ComcUtil.getIconDrawable(extend.getType()));
            tvContent.setText(extend.getCardname());
        } else {
            GlideUtils.loadImage(imgCover, orderBean.getGoods_order().getGoods_image(), mActivity, 0);
        }
        // Spec text applies only to types other than 3, 4 and 5; specs of Color/Red and Size/L
        // give "Color: Red   Size: L   ". Type 4 keeps the card name, and types 3 and 5 leave the
        // content unchanged.
        if (goods_type != 3 && goods_type != 4 && goods_type != 5) {
            if (EmptyUtils.isNotEmpty(specs)) {
                String sku = "";
                for (OrderBean.GoodsOrderBean.SpecsPropertiesBean spec : specs) {
                    sku += (spec.getS_name() + ": " + spec.getP_name() + "   ");
                }
                tvContent.setText(sku);
            } else {
                tvContent.setText("");
            }
        }

        tvName.setText(orderBean.getGoods_order().getGoods_name());
        // Goods type 2 with order_status above 1 gets the "next step" label; every other order
        // gets "submit".
        if (orderBean.getGoods_order().getGoods_type() == 2 && orderBean.getOrder_status() > 1) {
            btnNext.setText("下一步");
        } else {
            btnNext.setText("提交");
        }
        setPriceUI();
        // An empty saved reason falls back to the placeholder, so the check on btn_next forces a
        // new choice. Each saved image URL becomes a LocalMedia marked compressed, with the URL as
        // its compress path, which is what the "http" tests elsewhere rely on.
        if (isRevise) {
            OrderBean.RefundReason apply_refund_reason = orderBean.getApply_refund_reason();
            tvReason.setText(EmptyUtils.isEmpty(apply_refund_reason.getReason()) ? "请选择" : apply_refund_reason.getReason());
            etExplain.setText(apply_refund_reason.getDesc());
            for (String s : apply_refund_reason.getRefund_image()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressed(true);
                localMedia.setCompressPath(s);
                selectList.add(localMedia);
            }
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_next, R.id.rl_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reason:
                // The current text, possibly the placeholder, is passed to the dialog; the
                // callback writes the chosen reason back into tvReason.
                String s = tvReason.getText().toString();
                ReasonDialog reasonDialog = new ReasonDialog(mActivity, rxManager, s);
                reasonDialog.show();
                reasonDialog.setCallListener(new BaseCallback<String>() {
                    @Override
                    public void response(String string) {
                        tvReason.setText(string);
                    }
                });
                break;
            case R.id.btn_next:
                // The placeholder is still shown when no reason was chosen, so the request is
                // blocked.
                if (tvReason.getText().toString().equals("请选择")) {
                    showMessage("请选择退款原因");
                } else {
                    // The raw compress paths, remote and local mixed, go into refund_image_select;
                    // refund_image is filled later from uploaded URLs.
                    List<String> list = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        list.add(localMedia.getCompressPath());
                    }
                    RefundOrderBean refundOrderBean = new RefundOrderBean();
                    refundOrderBean.setReason(tvReason.getText().toString());
                    refundOrderBean.setDesc(etExplain.getText().toString());
                    refundOrderBean.setRefund_image_select(list);
                    // Goods type 2 with order_status above 1 hands the form, the order and the
                    // revise flag to the logistics screen; otherwise images are uploaded and the
                    // request is sent here.
                    if (orderBean.getItem_order().getGoods_type() == 2 && orderBean.getOrder_status() > 1) {
                        LogisticsInfoActivity.toLogisticsInfoActivity(mActivity, refundOrderBean, orderBean,isRevise);
                    } else {
                        upRefundImage(refundOrderBean);
                    }
                }

                break;
        }
    }


    private void upRefundImage(RefundOrderBean refundOrderBean) {
        btnNext.setEnabled(false);
        List<String> list = new ArrayList<>();
        List<String> httpList = new ArrayList<>();
        final List<String> fileList = new ArrayList<>();
        // The same list object is filled in place below, so refund_image ends up holding the final
        // URLs.
        refundOrderBean.setRefund_image(list);
        List<String> reFundImageList = refundOrderBean.getRefund_image_select();
        if (EmptyUtils.isNotEmpty(reFundImageList)) {
            for (String s : reFundImageList) {
                if (s.startsWith("http")) {
                    httpList.add(s);
                } else {
                    fileList.add(s);
                }
            }
            list.addAll(httpList);
            // When every image is already remote, nothing is uploaded.
            if (fileList.size() == 0) {
                refundOrderBean.setRefund_image(list);
                postRefundOrder(refundOrderBean);
            } else {
                final List<String> urlList = new ArrayList<>();
                for (int i = 0; i < fileList.size(); i++) {
                    // All uploads start at once; urlList counts the finished ones, so the request
                    // is sent only after the last callback.
                    UpLoadFile.uploadFile(fileList.get(i), rxManager, new UploadFileListener() {
                        @Override
                        public void success(String url) {
                            urlList.add(url);
                            // Success and failure both add one entry, so this size test is reached
                            // exactly once, by whichever callback finishes last.
                            if (urlList.size() == fileList.size()) {
                                // If any upload failed, nothing is posted and the button is
                                // enabled again.
                                if (urlList.contains(null)) {
                                    btnNext.setEnabled(true);
                                    return;
                                }
                                urlList.removeAll(Collections.singleton(null));
                                list.addAll(urlList);
                                refundOrderBean.setRefund_image(list);
                                postRefundOrder(refundOrderBean);
                            }
                        }

                        @Override
                        public void fail() {
                            // A failure is recorded as null so the count still reaches the total.
                            // If the last callback is a failure, the button is enabled here; if it
                            // is a success, that branch sees the null and enables it instead.
                            urlList.add(null);
                            if (urlList.size() == fileList.size()) {
                                btnNext.setEnabled(true);
                            }
                        }
                    });
                }
            }
        } else {
            // With no images at all, the request is sent with refund_image set to the empty list.
            postRefundOrder(refundOrderBean);
        }
    }

    private void postRefundOrder(RefundOrderBean refundOrderBean) {
        // Reason, desc and refund_image are copied into a fresh bean instead of serializing the
        // incoming one, which also carries refund_image_select.
        RefundOrderBean bean = new RefundOrderBean();
        bean.setReason(refundOrderBean.getReason());
        bean.setDesc(refundOrderBean.getDesc());
        bean.setRefund_image(refundOrderBean.getRefund_image());
        String s = new Gson().toJson(bean);
        // Revise mode updates the existing request through putRefundOrder, and a new request goes
        // through postRefundOrder. Both send the JSON for the order id, open the refund detail
        // screen and close this one on success, and enable the button again after the base failure
        // handling.
        if (isRevise) {
            RetrofitClient.createApi(ComcApi.class)
                    .putRefundOrder(orderBean.getId() + "", JsonPostUtil.getJson(s))
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            ReFundDetailActivity.toRefundActivity(mActivity,orderBean.getId());
                            finish();
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            btnNext.setEnabled(true);
                        }
                    });
        } else {
            RetrofitClient.createApi(ComcApi.class)
                    .postRefundOrder(orderBean.getId() + "", JsonPostUtil.getJson(s))
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            ReFundDetailActivity.toRefundActivity(mActivity,orderBean.getId());
                            finish();
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            btnNext.setEnabled(true);
                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    if (isRevise) {
                        List<LocalMedia> list = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (localMedia.getCompressPath().startsWith("http")) {
                                list.add(localMedia);
                            }
                        }
                        selectList.clear();
                        selectList.addAll(list);
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                }
        }
    }

    /**
     * Chooses which price views show by currency. "token" shows only the token icon and token
     * price. "mix" shows the RMB goods price plus the token price. "eoc:cny:deduction" shows
     * total_price plus token_total_price with its zeros removed. Any other currency shows one
     * price, with an icon picked for comc, ore or cny and left unchanged otherwise.
     */
    private void setPriceUI() {
        String currency = orderBean.getCurrency();
        if (currency.equals("token")) {
            imgPrice.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);

            imgPassCard.setVisibility(View.VISIBLE);
            tvPassCard.setVisibility(View.VISIBLE);
            // The token icon URL comes from the goods order's token, so token-priced orders need
            // that object set.
            GlideUtils.loadImage(imgPassCard, orderBean.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            tvPassCard.setText(ConvertUtils.subToTwo(orderBean.getGoods_order().getToken_price()));
        } else if (currency.equals("mix")) {
            imgPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.VISIBLE);

            imgPassCard.setVisibility(View.VISIBLE);
            tvPassCard.setVisibility(View.VISIBLE);
            imgPrice.setImageResource(R.drawable.icon_price_rmb);
            GlideUtils.loadImage(imgPassCard, orderBean.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            tvPrice.setText(ConvertUtils.subToTwo(orderBean.getGoods_order().getGoods_price()));
            tvPassCard.setText(ConvertUtils.subToTwo(orderBean.getGoods_order().getToken_price()));
        } else if (currency.equals("eoc:cny:deduction")) {
            imgPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.VISIBLE);

            imgPassCard.setVisibility(View.VISIBLE);
            tvPassCard.setVisibility(View.VISIBLE);
            imgPrice.setImageResource(R.drawable.icon_price_rmb);

            GlideUtils.loadImage(imgPassCard, orderBean.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            tvPrice.setText(ConvertUtils.subToTwo(orderBean.getGoods_order().getTotal_price()));
            tvPassCard.setText(ConvertUtils.removeAllZero(orderBean.getGoods_order().getToken_total_price()));
        } else {
            imgPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            imgPassCard.setVisibility(View.GONE);
            tvPassCard.setVisibility(View.GONE);
            tvPrice.setText(ConvertUtils.subToTwo(orderBean.getGoods_order().getGoods_price()));
            if (currency.equals("comc")) {
                imgPrice.setImageResource(R.drawable.icon_price_comc);
            } else if (currency.equals("ore")) {
                imgPrice.setImageResource(R.drawable.icon_price_ct);
            } else if (currency.equals("cny")) {
                imgPrice.setImageResource(R.drawable.icon_price_rmb);
            } else if (currency.equals("eoc:cny:deduction")) {
                imgPrice.setImageResource(R.drawable.icon_price_rmb);
                tvPrice.setText(ConvertUtils.subToTwo(orderBean.getGoods_order().getTotal_price()));
                tvPrice.append("," + ConvertUtils.removeAllZero(orderBean.getGoods_order().getToken_total_price()) + "个EOC");
            }
        }
    }
}
