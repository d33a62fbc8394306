/*
 * Hosts login and registration as two pages of a ViewPager, with a pair of tab labels and a shared
 * title above them. Page 0 is a LoginFragment, kept in loginfragment so its SMS mode can choose
 * the title. Page 1 is a RegisterFragment. Swiping to a page restyles the tabs and sets the title.
 * Tapping a tab moves the pager and sets the title as well. LoginFragment also calls setTitle when
 * it switches mode.
 */
package com.melsaren.core.comc.user.acount;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.tool.CommonPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginWithRegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;

    /**
     * Order matters. Index 0 is login and index 1 is register, matching the positions tested in
     * onPageSelected and onViewClicked.
     */
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter commonPagerAdapter;
    LoginFragment loginfragment;
    @BindView(R.id.view_block)
    View view_block;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login_with_register;
    }

    @Override
    public void initUI() {
        // view_block is hidden when AppbarUtils.setUseSatusbar returns true.
        if(AppbarUtils.setUseSatusbar())view_block.setVisibility(View.GONE);
        base_title.setVisibility(View.GONE);
        loginfragment = new LoginFragment();
        fragments.add(loginfragment);
        fragments.add(new RegisterFragment());
        commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(),fragments);
        vpLogin.setAdapter(commonPagerAdapter);
        vpLogin.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets the filled background and white text. The other tab loses
                // its background and takes the accent color.
                if(position==0){
                    // The login page title depends on the fragment's current mode, code login or
                    // password login.
                    if(loginfragment.isSmslogin)setTitle("验证码登录");
                    else setTitle("登录");
                    tvLogin.setBackgroundResource(R.drawable.shape_7052f3_15_bg);
                    tvLogin.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                    tvRegister.setBackgroundResource(0);
                    tvRegister.setTextColor(ContextCompat.getColor(mActivity,R.color.color_7052F3));
                }else{
                    setTitle("注册");
                    tvRegister.setBackgroundResource(R.drawable.shape_7052f3_15_bg);
                    tvRegister.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                    tvLogin.setBackgroundResource(0);
                    tvLogin.setTextColor(ContextCompat.getColor(mActivity,R.color.color_7052F3));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The swipe-back gesture is turned off for this screen.
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean setStatusbarGrey() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The title is set here directly. Restyling the tabs is left to the page-change
                // listener.
                vpLogin.setCurrentItem(0);
                if(loginfragment.isSmslogin)setTitle("验证码登录");
                else setTitle("登录");
                break;
            case R.id.tv_register:
                vpLogin.setCurrentItem(1);
                setTitle("注册");
                break;
        }
    }

    /**
     * Public so LoginFragment can change the title when it switches between password and code
     * login.
     */
    public void setTitle(String title){
        tv_title.setText(title);
    }
}
