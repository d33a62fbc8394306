/*
 * Shows the power ranking as a full-width dialog centred on screen. onCreate sizes the window,
 * inflates the layout, builds the list and its adapter, requests the ranking, and wires the close
 * image. The request's success callback fills the adapter, so initView must run before initData.
 * Tapping the image or outside the dialog dismisses it.
 */
package com.melsaren.core.comc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.PowerRankBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.List;

public class PowerMineralDialog extends Dialog {
    private Activity context;
    private RecyclerView rcy;
    private ImageView img;
    private PowerMineralAdapter powerMineralAdapter;
    /**
     * The context must be a BaseActivity, because initData casts it to reach its rxManager; any
     * other Activity throws ClassCastException when the dialog is created.
     */
    public PowerMineralDialog(@NonNull Activity context) {
        super(context, R.style.DialogOnAcHalf);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterLayout();
        setContentView(R.layout.dialog_power_mineral);
        initView();
        initData();
        initEvent();

    }
    private void setCenterLayout() {
        // The decor view padding is cleared so that MATCH_PARENT width reaches the screen edges.
        Window win = this.getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.CENTER);
            this.setCanceledOnTouchOutside(true);
        }
    }

    private void initEvent() {
        img.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (PowerMineralDialog.this!=null){
                    PowerMineralDialog.this.dismiss();
                }
            }
        });
    }

    private void initData() {
        RetrofitClient.createApi(ComcApi.class)
                .getPowerRank()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<PowerRankBean>>(((BaseActivity)context).rxManager) {
                    @Override
                    protected void onSuccess(List<PowerRankBean> data) {
                        // setNewData replaces whatever the list held, so each request shows only
                        // the latest ranking.
                        powerMineralAdapter.setNewData(data);
                    }
                });
    }

    private void initView() {
        img = findViewById(R.id.dia_power_mineral_img);
        rcy = findViewById(R.id.dia_power_mineral_rcy);
        powerMineralAdapter = new PowerMineralAdapter(R.layout.item_power_min_adapter);
        rcy.setLayoutManager(new LinearLayoutManager(context));
        rcy.setAdapter(powerMineralAdapter);
    }
}
