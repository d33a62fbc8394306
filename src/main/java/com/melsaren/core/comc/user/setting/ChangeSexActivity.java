/*
 * Lets the user pick one of three options and save it. initData loads the stored value from the
 * DefalutSp user bean into sex and shows the matching check image. Each row tap shows its own
 * image, hides the other two and updates sex. The title's save button sends only sex to
 * upDateUserInfo, stores the returned UserBean in DefalutSp and closes the screen.
 */
package com.melsaren.core.comc.user.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

/*
 * 修改性别
 * */

public class ChangeSexActivity extends BaseActivity {
    @BindView(R.id.img_boy)
    ImageView imgBoy;
    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.img_girl)
    ImageView imgGirl;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R.id.img_baomi)
    ImageView imgBaomi;
    @BindView(R.id.ll_baomi)
    LinearLayout llBaomi;
    /**
     * This screen's codes are 0 for the baomi row, 1 for boy and 2 for girl. The value starts as
     * the stored one and is what save sends.
     */
    int sex = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_change_sex;
    }

    @Override
    public void initUI() {
        // The params map is built at tap time, so the last row chosen is sent; saving without a
        // change still sends the stored value.
        base_title.setDefalutTtitle("修改性别", "保存", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Map<String,Object> params = new HashMap<>();
                params.put("sex",sex);
                RetrofitClient.createApi(ComcApi.class).upDateUserInfo(params).compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<UserBean>(rxManager) {
                            @Override
                            protected void onSuccess(UserBean data) {
                               showMessage("性别修改成功");
                                // The returned bean replaces the cached one, so later reads
                                // through DefalutSp.getUserBean see the new value; finish only
                                // runs on success, so on failure the screen stays open.
                                DefalutSp.saveUserBean(data);
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    public void initData() {
        sex = DefalutSp.getUserBean().getSex();
        // initData only makes one image visible and hides none. A stored value outside 0–2 shows
        // no mark, and sex keeps that value until a row is tapped.
        if (sex == 0) {
            imgBaomi.setVisibility(View.VISIBLE);
        } else if (sex == 1) {
            imgBoy.setVisibility(View.VISIBLE);
        } else if (sex == 2) {
            imgGirl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_boy, R.id.ll_girl, R.id.ll_baomi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                imgGirl.setVisibility(View.GONE);
                imgBaomi.setVisibility(View.GONE);
                imgBoy.setVisibility(View.VISIBLE);
                sex = 1;
                break;
            case R.id.ll_girl:
                imgGirl.setVisibility(View.VISIBLE);
                imgBoy.setVisibility(View.GONE);
                imgBaomi.setVisibility(View.GONE);
                sex = 2;
                break;
            case R.id.ll_baomi:
                imgBaomi.setVisibility(View.VISIBLE);
                imgGirl.setVisibility(View.GONE);
                imgBoy.setVisibility(View.GONE);
                sex = 0;
                break;
            default:
                break;
        }
    }
}
