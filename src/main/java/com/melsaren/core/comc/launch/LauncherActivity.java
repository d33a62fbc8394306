/*
 * Entry splash that decides, after a short pause, whether to show the guide, the ad fragment, or
 * go straight to the main or login screen. It starts a system config request and a banner fetch,
 * then reads the guide flag and the ad list that an earlier launch cached under "launchBoot".
 * needGuide takes priority; otherwise a non-empty cache loads ADFragment into fl_contain, and an
 * empty one moves on by login state.
 */
package com.melsaren.core.comc.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.comc.user.acount.LoginWithRegisterActivity;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.FragmentUtils;

import java.util.List;

public class LauncherActivity extends AppCompatActivity {

    ADFragment adFragment;
    boolean needGuide = true;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {//防止多开
            // Only a relaunch from the launcher (MAIN action with the launcher category) is
            // dropped; other intents carry on normally.
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
                String action = getIntent().getAction();
                if (Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splan);
        initUI();
    }


    public void initUI() {
        CommonContrl.getSystemConfig();
        needGuide = DefalutSp.getNeedGuide();
        // Stores the fetched list under "launchBoot" for the next launch: the branch below reads
        // the key as it was before this fetch.
        String banner = DefalutSp.getString("launchBoot");
        getBanner();
        // Created up front but only added to the screen in the ad branch.
        adFragment = new ADFragment();
        // Holds the splash for 1500 ms without blocking the main thread, so the splash is drawn.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (needGuide) {
                    startActivity(new Intent(LauncherActivity.this, GuideActivity.class));
                    LauncherActivity.this.finish();
                } else {
                    // ADFragment reads the key again when it starts, so if this launch's fetch has
                    // stored an empty list by then, it moves on at once.
                    if (EmptyUtils.isNotEmpty(banner)) {
                        FragmentUtils.addFragment(getSupportFragmentManager(), adFragment, R.id.fl_contain);
                    } else {
                        if (DefalutSp.getIsLogin()) {
                            startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(LauncherActivity.this, LoginWithRegisterActivity.class));
                        }
                        LauncherActivity.this.finish();

                    }
                }
            }
        }, 1500);
    }

    private void getBanner() {
        // Fetches ads for the "app:boot" position; only onSuccess writes the cache, so this code
        // changes it only after a successful fetch.
        BannerUtils.getBanner("app:boot").subscribe(new BaseObserver<List<AdBean>>(new RxManager()) {

            @Override
            protected void onSuccess(List<AdBean> data) {
                if (EmptyUtils.isEmpty(data)) {
                    // An empty string is stored so that both this class and ADFragment treat it as
                    // no ads through their emptiness checks.
                    DefalutSp.putString("launchBoot", "");
                    return;
                }
                DefalutSp.putString("launchBoot", new Gson().toJson(data));
            }
        });
    }


    @Override
    public void onDestroy() {
        // Removing the pending runnable stops it from starting another screen after this one is
        // gone, for example when back is pressed during the 1500 ms.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
