/*
 * Lets a user enter the return shipment for a refund: choose a courier from a list loaded from the
 * server, type a tracking number, attach up to nine proof photos, then submit. The launcher passes
 * a refund form, the order and a revise flag as intent extras. When revising, initUI uses them to
 * prefill the courier, the number and the already uploaded photos from the order's stored refund
 * reason. Submitting runs a chain: refund-form images are uploaded, then shipment photos, then the
 * combined form is sent and the refund detail screen opens. Throughout, a path starting with
 * "http" counts as already uploaded and any other path as a local file.
 */
package com.melsaren.core.comc.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.order.ReFundDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.OrderAddressBean;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.bean.RefundOrderBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.UpLoadFile;
import com.melsaren.core.common.net.UploadFileListener;
import com.melsaren.core.common.tool.FullyGridLayoutManager;
import com.melsaren.core.common.tool.PhotoPickUtils;
import com.melsaren.core.common.utils.ActivityHandler;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsInfoActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_updata)
    TextView tvUpdata;
    @BindView(R.id.rcy_code)
    RCRelativeLayout rcyCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rcy_express)
    RCRelativeLayout rcyExpress;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.rl_company)
    RelativeLayout rl_company;
    @BindView(R.id.rcy_company)
    RecyclerView rcy_company;
    @BindView(R.id.rcy)
    RecyclerView recyclerView;
    private CompanyAdapter companyAdapter;
    /**
     * The chosen courier's display name and code. upData uses express_name to check that a courier
     * has been chosen.
     */
    private String express_name,express_code;
    /**
     * True while the courier list is showing. Both the courier row and picking a courier flip it,
     * so the next tap on the row does the opposite.
     */
    private boolean flg;
    private RefundOrderBean refundOrderBean;
    private OrderBean orderBean;
    /**
     * True when editing a refund that was already submitted. It switches the prefill, the
     * photo-pick cap and the final request from postRefundOrder to putRefundOrder.
     */
    private boolean isRevise;

    /**
     * Builds the launch intent. initUI reads the two beans back under the same keys with
     * getSerializableExtra and casts them.
     */
    public static void toLogisticsInfoActivity(Context context, RefundOrderBean refundOrderBean, OrderBean orderBean,boolean isRevise){
        Intent intent=new Intent(context,LogisticsInfoActivity.class);
        intent.putExtra("refundOrderBean",refundOrderBean);
        intent.putExtra("orderBean",orderBean);
        intent.putExtra("isRevise",isRevise);
        context.startActivity(intent);
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("填写物流信息");
        // The three extras are read only if the refund form extra exists. toLogisticsInfoActivity
        // always sets it, and both setUi and initData read orderBean.
        if(getIntent().hasExtra("refundOrderBean")){
            refundOrderBean= (RefundOrderBean) getIntent().getSerializableExtra("refundOrderBean");
            orderBean= (OrderBean) getIntent().getSerializableExtra("orderBean");
            isRevise=getIntent().getBooleanExtra("isRevise",false);
        }
        // setUi runs before the photo adapter is built below, so prefilled photos are already in
        // selectList when adapter.setList receives it.
        setUi();
        rcy_company.setLayoutManager(new LinearLayoutManager(mActivity));
        companyAdapter=new CompanyAdapter();
        rcy_company.setAdapter(companyAdapter);
        // Picking a courier reads the "name" and "code" keys of that row's map and shows the name.
        // It then hides the list and flips flg back to false, so the next tap on the courier row
        // reopens the list.
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> stringObjectMap = companyAdapter.getData().get(position);
                express_name=stringObjectMap.get("name").toString();
                express_code=stringObjectMap.get("code").toString();
                tvExpress.setText(express_name);
                rl_company.setVisibility(View.GONE);
                flg=!flg;
            }
        });
        // Four-column photo grid; setScrollEnabled(false) keeps the grid from scrolling on its
        // own.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        recyclerView.setLayoutManager(manager);
        adapter=new GridImageAdapter(mActivity,onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        adapter.setCameraName("上传快递凭证");
        recyclerView.setAdapter(adapter);
        // Tapping a photo opens the external preview only when pictureToVideo maps its picture
        // type to 1. Other media do nothing on tap.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                if (mediaType == 1) {
                    PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }
        });
    }

    /**
     * In revise mode, prefills from the order's apply_refund_reason. Each stored image URL becomes
     * a LocalMedia marked compressed, with the URL as its compress path. Every later step reads
     * getCompressPath and treats the http prefix as already uploaded.
     */
    private void setUi() {
        if(isRevise){
            OrderBean.RefundReason reason=orderBean.getApply_refund_reason();
            express_name=reason.getExpress_name();
            express_code=reason.getExpress_code();
            tvExpress.setText(express_name);
            etCode.setText(reason.getExpress_no());
            for (String strImage : reason.getExpress_image()) {
                LocalMedia localMedia=new LocalMedia();
                localMedia.setCompressed(true);
                localMedia.setCompressPath(strImage);
                selectList.add(localMedia);
            }
        }
    }

    private GridImageAdapter adapter;
    /**
     * Cap on shipment photos, counting stored and newly picked ones together.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds only the locally picked photos. In revise mode it is passed to the picker in place of
     * selectList.
     */
    private List<LocalMedia> reviseSelectList = new ArrayList<>();
    /**
     * In revise mode, the picker gets only the local photos and a cap reduced by the number of
     * stored ones. For example, with 9 allowed and 3 http photos, maxNum is 6. onActivityResult
     * then rebuilds selectList as the stored photos followed by the picker result.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener=new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if(isRevise){
                reviseSelectList.clear();
                int num=0;
                for (LocalMedia localMedia : selectList) {
                    if(localMedia.getCompressPath().startsWith("http")){
                       num++;
                        continue;
                    }
                    reviseSelectList.add(localMedia);
                }
                int maxNum=maxSelectNum-num;
                PhotoPickUtils.pickMore(mActivity, true,reviseSelectList,maxNum);
            }else{
                PhotoPickUtils.pickMore(mActivity, true,selectList,maxSelectNum);
            }
        }
    };
    /**
     * Loads the merchant's return address using the order's merchant id and fills the four address
     * text views. It also starts the courier list request, which does not wait for the address
     * call.
     */
    @Override
    public void initData() {
        Map<String,Object> map=new HashMap<>();
        map.put("merchant_id",orderBean.getItem_order().getMerchant_id());
        RetrofitClient.createApi(ComcApi.class).getOrderAddress(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<OrderAddressBean>(rxManager) {
                    @Override
                    protected void onSuccess(OrderAddressBean data) {
                        tvName.setText(data.getConsignee());
                        tvPhone.setText(data.getTel());
                        tvAddress.setText(data.getAddress());
                        tvContent.setText(data.getDescription());
                    }
                });
        initPopData();
    }

    @OnClick({R.id.tv_back, R.id.tv_updata, R.id.rcy_express})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_updata:
                upData();
                break;
            // Gives the adapter the courier name currently shown before refreshing it. The list is
            // then shown when flg is false and hidden when it is true.
            case R.id.rcy_express:
                    companyAdapter.setTx(tvExpress.getText().toString());
                    companyAdapter.notifyDataSetChanged();
                rl_company.setVisibility(flg?View.GONE:View.VISIBLE);
                flg=!flg;
                break;
        }
    }
    /**
     * Checks run in order: a courier first, then a tracking number that is not blank after
     * trimming. The upload chain starts only when both pass.
     */
    private void upData() {
        if(EmptyUtils.isEmpty(express_name)){
            showMessage("请选择物流公司");
        }else if(EmptyUtils.isEmpty(etCode.getText().toString().trim())){
            showMessage("请选填写运单编号");
        }else{
            upRefundImage();
        }
    }
    /**
     * 退款凭证图片
     */
    private void upRefundImage() {
        // The submit button stays disabled for the whole chain. It is enabled again only where a
        // step stops: after a failed upload or a failed submit request.
        tvUpdata.setEnabled(false);
        List<String> list = new ArrayList<>();
        List<String> httpList = new ArrayList<>();
        List<String> fileList = new ArrayList<>();
        // refund_image starts as this empty list, so a form with no refund photos moves on with an
        // empty list. It is set again once uploads finish.
        refundOrderBean.setRefund_image(list);
        // refund_image_select holds the chosen refund-form paths. http paths are kept as they are;
        // the others are local files to upload.
        List<String> select = refundOrderBean.getRefund_image_select();
        if (EmptyUtils.isNotEmpty(select)) {
            for (String path : select) {
                if(path.startsWith("http")){
                    httpList.add(path);
                }else{
                    fileList.add(path);
                }
            }
            // Already uploaded URLs come first in the final list. Newly uploaded URLs follow in
            // the order their callbacks arrive.
            list.addAll(httpList);
            if (fileList.size() == 0) {
                refundOrderBean.setRefund_image(list);
                upExpressImage();
            } else {
                List<String> urlList = new ArrayList<>();
                // Uploads run at once. urlList gets one entry per callback (URL or null), so when
                // its size reaches fileList's size every upload has answered. With 3 local files,
                // the third callback decides.
                for (int i = 0; i < fileList.size(); i++) {
                    UpLoadFile.uploadFile(fileList.get(i), rxManager, new UploadFileListener() {
                        @Override
                        public void success(String result) {
                            urlList.add(result);
                            // Once every upload has answered, the chain continues only if none
                            // failed; otherwise it stops with a message and the button is enabled.
                            if (urlList.size() == fileList.size()) {
                                if (urlList.contains(null)) {
                                    showMessage("图片上传失败，请重试");
                                    tvUpdata.setEnabled(true);
                                    return;
                                }
                                urlList.removeAll(Collections.singleton(null));
                                list.addAll(urlList);
                                refundOrderBean.setRefund_image(list);
                                upExpressImage();
                            }
                        }

                        @Override
                        public void fail() {
                            urlList.add(null);
                            if (urlList.size() == fileList.size()) {
                                tvUpdata.setEnabled(true);
                            }
                        }
                    });
                }
            }
        } else {
            upExpressImage();
        }
    }

    /**
     * 快递图片路径
     */
    private void upExpressImage() {
        List<String> list = new ArrayList<>();
        List<String> httpList = new ArrayList<>();
        List<String> fileList = new ArrayList<>();
        // express_image starts empty, so submitting without photos sends an empty list.
        refundOrderBean.setExpress_image(list);
        if (EmptyUtils.isNotEmpty(selectList)) {
            // The compress paths of selectList are copied into express_image_select and then split
            // by the http prefix. For example, with 2 stored photos and 1 new one, one upload runs
            // and the final list holds the 2 URLs followed by the new URL.
            List<String> strings=new ArrayList<>();
            for (LocalMedia strImage : selectList) {
                strings.add(strImage.getCompressPath());
            }
            refundOrderBean.setExpress_image_select(strings);
            List<String> select = refundOrderBean.getExpress_image_select();
            for (String path : select) {
                if(path.startsWith("http")){
                    httpList.add(path);
                }else{
                    fileList.add(path);
                }
            }
            list.addAll(httpList);
            if (fileList.size() == 0) {
                refundOrderBean.setExpress_image(list);
                postRefundOrder();
            } else {
                // One urlList entry per callback, as in upRefundImage. The callback that brings
                // the count to fileList's size decides whether postRefundOrder runs.
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < fileList.size(); i++) {
                    UpLoadFile.uploadFile(fileList.get(i), rxManager, new UploadFileListener() {
                        @Override
                        public void success(String result) {
                            urlList.add(result);
                            if (urlList.size() == fileList.size()) {
                                if (urlList.contains(null)) {
                                    showMessage("图片上传失败，请重试");
                                    tvUpdata.setEnabled(true);
                                    return;
                                }
                                urlList.removeAll(Collections.singleton(null));
                                list.addAll(urlList);
                                refundOrderBean.setExpress_image(list);
                                postRefundOrder();
                            }
                        }

                        @Override
                        public void fail() {
                            urlList.add(null);
                            if (urlList.size() == fileList.size()) {
                                tvUpdata.setEnabled(true);
                            }
                        }
                    });
                }
            }
        } else {
            postRefundOrder();
        }
    }
    /**
     * Builds a new form. It copies the reason, the description and the two uploaded image lists
     * from refundOrderBean, and takes the courier and tracking number from this screen. The
     * *_select path lists are not set on it.
     */
    private void postRefundOrder() {
        RefundOrderBean order=new RefundOrderBean();
        order.setReason(refundOrderBean.getReason());
        order.setDesc(refundOrderBean.getDesc());
        order.setRefund_image(refundOrderBean.getRefund_image());
        order.setExpress_name(express_name);
        order.setExpress_code(express_code);
        order.setExpress_no(etCode.getText().toString());
        order.setExpress_image(refundOrderBean.getExpress_image());

        String jsonStr=new Gson().toJson(order);
        // Revising calls putRefundOrder and a first submit calls postRefundOrder. Both take the
        // order id as a string and the JSON body.
        if(isRevise){
            //修改提交订单
            RetrofitClient.createApi(ComcApi.class).putRefundOrder(orderBean.getId()+"", JsonPostUtil.getJson(jsonStr))
                    .compose(RxHelper.handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            // On success, opens the refund detail for this order, finishes this
                            // screen and asks ActivityHandler to remove ApplyForRefundActivity.
                            ReFundDetailActivity.toRefundActivity(mActivity,orderBean.getId());
                            finish();
                            ActivityHandler.getInstance().removeActivity(ApplyForRefundActivity.class);
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            // The base failure handling runs first, then the button is enabled
                            // again so the user can resubmit.
                            super.onFailure(message, code);
                            tvUpdata.setEnabled(true);
                        }
                    });
        }else{
            //提交订单
            RetrofitClient.createApi(ComcApi.class).postRefundOrder(orderBean.getId()+"", JsonPostUtil.getJson(jsonStr))
                    .compose(RxHelper.handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            ReFundDetailActivity.toRefundActivity(mActivity,orderBean.getId());
                            finish();
                            ActivityHandler.getInstance().removeActivity(ApplyForRefundActivity.class);
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            tvUpdata.setEnabled(true);
                        }
                    });
        }
    }
    /**
     * 获取物流公司列表
     */
    private void initPopData() {
        // Each item of the result is a map; the courier click handler reads it by its "name" and
        // "code" keys.
        RetrofitClient.createApi(ComcApi.class).getexpress()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<Map<String, Object>>>(rxManager) {
                    @Override
                    protected void onSuccess(List<Map<String, Object>> data) {
                        companyAdapter.setNewData(data);
                    }
                });
    }
    /**
     * Only successful picker results update the grid. In revise mode, the stored http photos are
     * kept and the picker result is appended, matching the reduced cap set in onAddPicClick.
     * Otherwise selectList is replaced with a new list, which is why adapter.setList is called
     * again before the refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if(isRevise){
                    List<LocalMedia> list=new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        if(localMedia.getCompressPath().startsWith("http")){
                            list.add(localMedia);
                        }
                    }
                    selectList.clear();
                    selectList.addAll(list);
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                }else{
                    selectList = PictureSelector.obtainMultipleResult(data);

                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
