/*
 * Runs an identity-verification form with two document images plus a name and an ID number. On
 * start it fetches any existing certification. If one exists, it prefills the form, switches to
 * update mode and, for status 0 or 1, locks every input. Each picked image is previewed and
 * uploaded at once, and the server path returned is stored in zhengPath or fanPath. checkCommit
 * enables the submit button only when both paths and both text fields are present. Submitting
 * checks the number length, then posts the same payload to either the create or the update
 * endpoint.
 */
package com.melsaren.core.comc.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AuthenBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.UpLoadFile;
import com.melsaren.core.common.net.UploadFileListener;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.PhotoPickUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenActivity extends BaseActivity {

    @BindView(R.id.img_zheng)
    RoundedImageView imgZheng;
    @BindView(R.id.img_fan)
    RoundedImageView imgFan;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.img_zheng_pick)
    ImageView imgZhengPick;
    @BindView(R.id.img_fan_pick)
    ImageView imgFanPick;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.img_shou_pick)
    ImageView imgShouPick;
    /**
     * Notice text placed in tvTips by initUI.
     */
    String tips = "注意：\n1.确保身份信息真实有效；\n2.确保图片内信息清晰可见；\n3.认证成功不可更改；\n" +
            "4.确认提交后我们会在一个工作日内审核。";
    /**
     * Server-side image paths, set by a successful upload or copied from an existing
     * certification, never local file paths; a failed upload sets the slot back to null, which
     * keeps submit disabled.
     */
    String zhengPath, fanPath;
    /**
     * Becomes true only when getCertification finds an existing record, and then routes submit to
     * updateCertification instead of commitCertification.
     */
    boolean isUpdate;  //编辑认证

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_authen;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("上传证件");
        tvTips.setText(tips);
        // Both fields re-run checkCommit after every edit, so the button state follows typing as
        // well as uploads.
        edtName.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkCommit();
            }
        });
        edtNumber.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkCommit();
            }
        });
    }

    @Override
    public void initData() {
        getCertification();
    }

    @OnClick({R.id.img_zheng, R.id.img_fan, R.id.tv_commit, R.id.img_shou_pick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_zheng:
                // The picker result arrives under one shared request code, so pickType is the only
                // record of which slot (0 front, 1 back) the image belongs to.
                pickType = 0;
                PhotoPickUtils.pickSingle(mActivity, false, true);
                break;
            case R.id.img_fan:
                pickType = 1;
                PhotoPickUtils.pickSingle(mActivity, false, true);
                break;
            case R.id.tv_commit:
                String number = edtNumber.getText().toString().trim();
                // Only the trimmed length is checked: a 17-character entry shows a message and
                // sends nothing, while any 18 characters pass.
                if (number.length() != 18) {
                    showMessage("请输入正确的身份证号码");
                    return;
                }
                if (isUpdate) {
                    updateCertification();
                } else {
                    commitCertification();
                }
                break;
        }
    }

    /**
     * Slot selector written by onViewClicked and read in onActivityResult; 0 means the front image
     * and 1 the back.
     */
    int pickType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, leaving the earlier preview and stored path untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> resultCompose = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its compressed path is what gets
                    // previewed and uploaded.
                    String cutPath = resultCompose.get(0).getCompressPath();
                    if (pickType == 0) {
                        GlideUtils.loadImage(imgZheng, cutPath, mActivity);
                    } else if (pickType == 1) {
                        GlideUtils.loadImage(imgFan, cutPath, mActivity);
                    }
                    // The preview shows before the upload ends; submit can only enable once the
                    // upload callback stores the server path.
                    uploadFile(cutPath, pickType);
                    break;
            }
        }
    }

    /**
     * Enables and restyles the submit button when all four values are non-empty, otherwise
     * disables and greys it; name and number are trimmed, so whitespace alone counts as empty.
     */
    public void checkCommit() {
        String name = edtName.getText().toString().trim();
        String number = edtNumber.getText().toString().trim();
        if (!EmptyUtils.isEmpty(zhengPath)&&!EmptyUtils.isEmpty(fanPath)&&!EmptyUtils.isEmpty(name)&&!EmptyUtils.isEmpty(number)) {
            tvCommit.setEnabled(true);
            tvCommit.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
            tvCommit.setBackgroundResource(R.drawable.shape_xingqiu_theme);
        }else{
            tvCommit.setEnabled(false);
            tvCommit.setTextColor(ContextCompat.getColor(mActivity,R.color.color_aeb3c3));
            tvCommit.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_f4f6fa));
        }
    }

    /**
     * Loads any saved certification; when the response carries no data, the form stays blank and
     * isUpdate stays false.
     */
    public void getCertification() {
        RetrofitClient.createApi(ComcApi.class).getCertification().compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AuthenBean>(rxManager) {
                    @Override
                    protected void onSuccess(AuthenBean response) {
                        AuthenBean.DataBean bean = response.getData();
                        if (bean != null) {
                            isUpdate = true;
                            GlideUtils.loadImage(imgZheng,bean.getFront(),mActivity);
                            GlideUtils.loadImage(imgFan,bean.getBack(),mActivity);
                            edtName.setText(bean.getName());
                            edtNumber.setText(bean.getNumber());
                            // Moves the cursor to the end of each prefilled field; this reads name
                            // and number lengths, so both must be non-null in a returned record.
                            edtName.setSelection(bean.getName().length());
                            edtNumber.setSelection(bean.getNumber().length());
                            zhengPath = bean.getFront();
                            fanPath = bean.getBack();
                            // Status comes from the response envelope, not from the data bean.
                            int status = response.getStatus();
                            // Status 0 or 1 freezes the form; any other value, such as 2, runs
                            // checkCommit so a rejected record can be edited and resent with its
                            // prefilled image paths.
                            if(status==0||status==1){
                                imgZheng.setEnabled(false);
                                imgFan.setEnabled(false);
                                tvCommit.setEnabled(false);
                                edtName.setEnabled(false);
                                edtNumber.setEnabled(false);
                            }else{
                                checkCommit();
                            }
                            // Each known status shows its own message; status 1 also hides the
                            // submit button entirely.
                            if(status==1){//通过
                                tvError.setVisibility(View.VISIBLE);
                                tvError.setText("* 恭喜你，认证成功！");
                                tvError.setTextColor(Color.parseColor("#22cc92"));
                                tvCommit.setVisibility(View.GONE);
                            }else if(status==2){//拒绝
                                tvError.setVisibility(View.VISIBLE);
                                tvError.setText("* "+bean.getReason());
                            }else if(status==0){//审核中
                                tvError.setVisibility(View.VISIBLE);
                                tvError.setText("* 资料审核中，请耐心等待！");
                                tvCommit.setTextColor(Color.parseColor("#ffffff"));
                                tvCommit.setBackgroundColor(Color.parseColor("#22cc92"));
                                tvCommit.setText("审核中，请耐心等待");
                            }
                        }
                    }
                });
    }

    public void commitCertification() {
        // Payload keys are shared with updateCertification, and type is always the fixed value
        // "id-card".
        Map<String, Object> params = new HashMap<>();
        params.put("front", zhengPath);
        params.put("back", fanPath);
        params.put("number", edtNumber.getText().toString().trim());
        params.put("name", edtName.getText().toString().trim());
        params.put("type", "id-card");
        RetrofitClient.createApi(ComcApi.class).certification(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AuthenBean>(rxManager) {
                    @Override
                    protected void onSuccess(AuthenBean response) {
                        showMessage("认证已提交，请耐心等待");
                        // Only the success path closes the screen; otherwise the user stays on the
                        // form.
                        finish();
                    }
                });
    }

    /**
     * Sends the same body as commitCertification but to the update endpoint; it is used once an
     * existing record was loaded.
     */
    private void updateCertification() {
        Map<String, Object> params = new HashMap<>();
        params.put("front", zhengPath);
        params.put("back", fanPath);
        params.put("number", edtNumber.getText().toString().trim());
        params.put("name", edtName.getText().toString().trim());
        params.put("type", "id-card");
        RetrofitClient.createApi(ComcApi.class).updateCertification(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AuthenBean>(rxManager) {
                    @Override
                    protected void onSuccess(AuthenBean response) {
                        showMessage("认证已提交，请耐心等待");
                        finish();
                    }
                });
    }

    /**
     * The pickType parameter shadows the field, so the callback writes to the slot chosen at pick
     * time even if the user starts another pick before this upload finishes.
     */
    public void uploadFile(String filePath, int pickType) {
        UpLoadFile.uploadFile(filePath, rxManager, new UploadFileListener() {
            @Override
            public void success(String path) {
                if(pickType==0){
                    zhengPath = path;
                }else if(pickType ==1){
                    fanPath = path;
                }
                // Re-evaluated after each upload so the button reflects the new path.
                checkCommit();
            }

            @Override
            public void fail() {
                if(pickType==0){
                    // Clearing the path disables submit while the preview image still shows the
                    // rejected file.
                    zhengPath = null;
                }else if(pickType ==1){
                    fanPath = null;
                }
                checkCommit();
                showMessage("图片上传失败，请重新选择");
            }
        });
    }
}
