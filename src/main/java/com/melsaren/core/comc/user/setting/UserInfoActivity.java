/*
 * Profile screen: onResume reloads the cached user bean each time and fills the avatar, name,
 * gender, bio, birthday and phone views from it. Edits made in the name and bio screens therefore
 * show once the user returns. Gender and birthday are chosen in place, from a bottom dialog and a
 * date-only picker, and each is posted to the user-info API. The avatar comes back from the photo
 * picker through onActivityResult, then is uploaded as a multipart file. Each successful update
 * writes the returned or patched bean back to DefalutSp, so the cached profile stays current for
 * other screens.
 */
package com.melsaren.core.comc.user.setting;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.UpLoadFile;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.PhotoPickUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.widgets.BottomDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.img_user)
    RoundedImageView imgUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_birther)
    TextView tvBirther;
    @BindView(R.id.ll_birther)
    LinearLayout llBirther;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("个人资料");
    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.ll_sign, R.id.ll_image, R.id.ll_birther, R.id.ll_sex, R.id.ll_username})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sign:
                startActivity(new Intent(mActivity, ChangeSignActivity.class));
                break;
            case R.id.ll_image:
                // The picked image returns through onActivityResult with
                // PictureConfig.CHOOSE_REQUEST; the two true flags are passed on to PhotoPickUtils
                // as they stand.
                PhotoPickUtils.pickSingle(mActivity, true, true);
                break;
            case R.id.ll_birther:
                pickBirther();
                break;
            case R.id.ll_sex:
                // List order defines the value sent: position 0, 1 or 2 becomes the sex parameter,
                // e.g. tapping "男" sends 1.
                List<String> items = new ArrayList<>();
                items.add("保密");
                items.add("男");
                items.add("女");
                final BottomDialog dialog = new BottomDialog(mActivity, items);
                dialog.show();
                dialog.setItemClickListener(new BottomDialog.ItemClickListener() {
                    @Override
                    public void itemClick(int position, String item) {
                        dialog.dismiss();
                        changeSex(position);
                        // The label changes as soon as an item is tapped, before the server
                        // replies, so a failed request leaves the new text showing until the next
                        // onResume.
                        tvSex.setText(item);
                    }
                });

                break;
            case R.id.ll_username:
                startActivity(new Intent(mActivity, ChangeUsernameActivity.class));

                break;
            default:
                break;
        }
    }

    /**
     * The server returns the full updated user bean, which replaces the cached one.
     */
    public void changeSex(final int sex) {
        Map<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        RetrofitClient.createApi(ComcApi.class)
                .upDateUserInfo(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<UserBean>(rxManager) {
                    @Override
                    protected void onSuccess(UserBean data) {
                        showMessage("性别修改成功");
                        DefalutSp.saveUserBean(data);
                    }
                });
    }

    /**
     * Unlike gender, the birthday label is only updated inside onSuccess, so a failed request
     * leaves the old value.
     */
    public void changeBirthday(final String birthday) {
        Map<String, Object> params = new HashMap<>();
        params.put("birthday", birthday);
        RetrofitClient.createApi(ComcApi.class)
                .upDateUserInfo(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<UserBean>(rxManager) {
                    @Override
                    protected void onSuccess(UserBean data) {
                        showMessage("生日修改成功");
                        tvBirther.setText(birthday);
                        DefalutSp.saveUserBean(data);
                    }
                });
    }

    private void pickBirther() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Example: picking 5 March 1990 yields "1990-03-05", which is both sent to the
                // server and shown on success.
                String temp = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd");
                changeBirthday(temp);
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择日期")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Holds the bean loaded in onResume; uploadImg patches its avatar and saves it back, rather
     * than reading the cache again.
     */
    UserBean userBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than the picker's, are ignored.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its cropped path rather than the
                    // original is uploaded.
                    uploadImg(selectList.get(0).getCutPath());
                    break;
            }
    }

    private void uploadImg(String cutPath) {
        // Maps the form field name "avatar" to the local file path; UpLoadFile builds the upload
        // body from it.
        HashMap<String, String> fileMap = new HashMap<>();
        fileMap.put("avatar", cutPath);
        RetrofitClient.createApi(ComcApi.class)
                .setUserHeadImage(UpLoadFile.upLoadFileAndParams(fileMap))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, String> data) {
                        // The server answers with a map whose "avatar" entry is the stored image
                        // address, used both for display and for the cached bean.
                        String avatar = data.get("avatar");
                        GlideUtils.loadUserImage(imgUser, avatar, mActivity);
                        userBean.setAvatar(avatar);
                        DefalutSp.saveUserBean(userBean);

                        showMessage("头像修改成功");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes saved by the name and bio screens and by the
        // updates made here.
        userBean = DefalutSp.getUserBean();
        GlideUtils.loadUserImage(imgUser, userBean.getAvatar(), mActivity);
        tvUsername.setText(userBean.getName());
        tvSex.setText(userBean.getSexName());
        // An empty bio leaves the label's layout text in place rather than blanking it.
        if (EmptyUtils.isNotEmpty(userBean.getBio())) {
            tvSign.setText(userBean.getBio());
        }
        // A missing birthday shows the "设置生日" prompt instead of an empty label.
        if (EmptyUtils.isNotEmpty(userBean.getDetail().getBirthday())) {
            tvBirther.setText(userBean.getDetail().getBirthday());
        } else {
            tvBirther.setText("设置生日");
        }
        tv_phone.setText(userBean.getPhone());
    }
}
