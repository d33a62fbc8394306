/*
 * Shows one VIP level's benefits: the equity grid, upgrade conditions, bonus conditions and gift
 * packs, all built from the VipEquityBean passed through getInstance's arguments. initUi reads the
 * bean and wires the three list adapters. Next, initUpdate chooses which sections appear by
 * comparing the stored user's member id with this level's id. Then initGrid marks which of all the
 * equities this level includes. The upgrade button posts an UpdateVip event, which VipInfoFragment
 * handles by moving its level pager forward, and the bonus-rule link opens BonusRuleDialog.
 */
package com.melsaren.core.comc.home.vip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.VipEquityBean;
import com.melsaren.core.common.bean.VipEquityBean.ConditionBean;
import com.melsaren.core.common.bean.VipEquityBean.EquitiesBean;
import com.melsaren.core.common.bean.VipEquityBean.GiftInfoBean;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipPowerFragment extends BaseFragment {
    @BindView(R.id.tv_vip_status)
    TextView tvVipStatus;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.gd_item)
    NoScrollGridView gdItem;
    @BindView(R.id.ry_bonus)
    RecyclerView ry_bonus;
    @BindView(R.id.ry_gift)
    RecyclerView ry_gift;
    @BindView(R.id.ry_type_1)
    RecyclerView ry_type_1;
    @BindView(R.id.fl_update)
    FrameLayout fl_update;
    @BindView(R.id.img_type_2)
    ImageView img_type_2;
    @BindView(R.id.tv_up_hint)
    TextView tv_up_hint;
    @BindView(R.id.line_block)
    View line_block;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_fenghong_rule)
    TextView tv_fenghong_rule;
    @BindView(R.id.ll_fenghong_condition)
    LinearLayout ll_fenghong_condition;
    @BindView(R.id.tv_fenghong_success)
    TextView tv_fenghong_success;


    /**
     * Set from the arguments at the start of initUi; initUpdate and initGrid both read it, so it
     * must be set before they run.
     */
    VipEquityBean vipEquityBean;
    ConditionAdapter indirectAdapter;
    /**
     * bonusAdapter shows the bonus conditions and has its status controls turned off for levels
     * above the user's; indirectAdapter shows the indirect conditions.
     */
    ConditionAdapter bonusAdapter;
    VipGiftAdapter giftAdapter;
    VipRightAdapter rightAdapter;
    @BindView(R.id.ll_level_type)
    LinearLayout ll_level_type;
    @BindView(R.id.ll_fenghong)
    LinearLayout ll_fenghong;

    /**
     * The bean travels as a Serializable argument, so it is available again when the system
     * recreates the fragment.
     */
    public static VipPowerFragment getInstance(VipEquityBean vipEquityBean) {
        VipPowerFragment fragment = new VipPowerFragment();
        Bundle data = new Bundle();
        data.putSerializable("vipEquityBean", vipEquityBean);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_vip_power;
    }

    @Override
    public void initUi() {
        vipEquityBean = (VipEquityBean) getArguments().getSerializable("vipEquityBean");
        ry_bonus.setLayoutManager(new LinearLayoutManager(mActivity));
        ry_gift.setLayoutManager(new LinearLayoutManager(mActivity));
        ry_type_1.setLayoutManager(new LinearLayoutManager(mActivity));
        indirectAdapter = new ConditionAdapter();
        bonusAdapter = new ConditionAdapter();
        giftAdapter = new VipGiftAdapter();
        // The name is set before any data, so every gift row bound later includes it.
        giftAdapter.setVipName(vipEquityBean.getName());
        ry_gift.setAdapter(giftAdapter);
        ry_bonus.setAdapter(bonusAdapter);
        ry_type_1.setAdapter(indirectAdapter);

        // Must run after the adapters are created, because it calls setNewData and setShowStatus
        // on them.
        initUpdate();
        initGrid();

        tvUpgrade.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventBus.getDefault().post(new EventBusBean.UpdateVip());
            }
        });
        tv_fenghong_rule.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BonusRuleDialog dialog = new BonusRuleDialog(mActivity);
                dialog.show();
            }
        });

    }

    private void initUpdate() {
        // Ids are compared as ordered numbers: a user id greater than vipId is treated as a level
        // higher than this page.
        int userLevelId = DefalutSp.getUserBean().getMember().getId();
        int vipId = vipEquityBean.getId();

        tvVipStatus.setText(vipEquityBean.getName() + "权益");
        ConditionBean condition = vipEquityBean.getCondition();
        List<GiftInfoBean> gifts = vipEquityBean.getGifts();

        // The "common" level hides the condition section and returns early, so its bonus, indirect
        // and gift lists are left without data.
        if (vipEquityBean.getLevel().equals("common")) {
            ll_level_type.setVisibility(View.GONE);
            fl_update.setVisibility(View.VISIBLE);
            if (userLevelId>vipId) {//已经是更高的会员等级，不再显示升级提示
                fl_update.setVisibility(View.GONE);
                line_block.setVisibility(View.GONE);
            }
            return;
        }

        if (userLevelId>vipId) {//已经是更高的会员等级，不再显示升级提示
            fl_update.setVisibility(View.GONE);
            line_block.setVisibility(View.GONE);
            ll_level_type.setVisibility(View.GONE);
        } else if (userLevelId==vipId){
            // On the user's own level the upgrade panel shows; for "platina", tv_hint takes the
            // place of the upgrade button.
            fl_update.setVisibility(View.VISIBLE);
            ll_level_type.setVisibility(View.GONE);
            fl_update.setVisibility(View.VISIBLE);
            if ( vipEquityBean.getLevel().equals("platina")) {
                tvUpgrade.setVisibility(View.GONE);
                tv_hint.setVisibility(View.VISIBLE);
            }else {
                tvUpgrade.setVisibility(View.VISIBLE);
                tv_hint.setVisibility(View.GONE);
            }
        }else {
            // For a level above the user's, the conditions for reaching it are shown, and bonus
            // rows hide their invite and status controls.
            fl_update.setVisibility(View.GONE);
            line_block.setVisibility(View.GONE);
            ll_level_type.setVisibility(View.VISIBLE);
            bonusAdapter.setShowStatus(false);
        }

        if (vipEquityBean.getLevel().equals("bronze")) {
            tv_up_hint.setText("购买任意一款VIP礼包");
        }else {
            tv_up_hint.setText("两种方式皆可晋升");
        }

        // Once the bonus condition is met, the success text replaces the bonus list.
        if (condition!=null&&condition.getBonuStatus()) {//达成分红条件后，展示分红icon
            ry_bonus.setVisibility(View.GONE);
            tv_fenghong_success.setVisibility(View.VISIBLE);
        }else {
            tv_fenghong_success.setVisibility(View.GONE);
            ry_bonus.setVisibility(View.VISIBLE);
        }

        if (condition!=null&&condition.getIndirect()!=null) {
            indirectAdapter.setNewData(condition.getIndirect());
            ry_type_1.setVisibility(View.VISIBLE);
            // img_type_2 shows with the indirect list, but the gift check below hides it again
            // when there are no gifts.
            img_type_2.setVisibility(View.VISIBLE);
        }else {
            ry_type_1.setVisibility(View.GONE);
            img_type_2.setVisibility(View.GONE);
        }


        if (condition!=null&&condition.getBonus()!=null) {
            // Without a bonus list the adapter keeps the data it already has, which on first bind
            // is none.
            bonusAdapter.setNewData(condition.getBonus());
        }

        if (EmptyUtils.isNotEmpty(gifts)) {
            giftAdapter.setNewData(gifts);
        }else {
            img_type_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
    }

    private void initGrid() {
        // Each equity is copied into a new EquitiesBean, so setSelectd and setDesc below change
        // only this page's list and not the list shared through VipInfoFragment.
        List<EquitiesBean> temp = vipEquityBean.getEquitieAll();
        List<EquitiesBean> equitieAll = new ArrayList<>();
        for (EquitiesBean bean : temp) {
            equitieAll.add(new EquitiesBean(bean.getKey(),bean.getValue(),bean.getDesc(),bean.getId(),bean.getUse_icon(),bean.getUnused_icon()));
        }
        List<EquitiesBean> equities = vipEquityBean.getEquities();

        // Matching is by key and stops at the first hit; a matched entry is selected and takes
        // this level's description in place of the general one.
        for (EquitiesBean equitiesBean : equitieAll) {
            for (EquitiesBean equity : equities) {
                if (equitiesBean.getKey().equals(equity.getKey())) {
                    equitiesBean.setSelectd(true);
                    equitiesBean.setDesc(equity.getDesc());
                    break;
                }
            }
        }
        // An empty bean is appended, so VipRightAdapter receives one extra cell as its last item.
        EquitiesBean more = new EquitiesBean();
        equitieAll.add(more);
        rightAdapter = new VipRightAdapter(mActivity, equitieAll);
        gdItem.setAdapter(rightAdapter);
    }


    @Override
    public void initData() {

    }


}
