/*
 * Hosts the paged goods list for one material id, titled from the intent. toMaterialGoodActivity
 * packs the id and title. getFragment passes the id with true to FreeShipFragment, and initData
 * shows the title bar with the passed title.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsaren.core.comc.home.taobao.secondtype.FreeShipFragment;
import com.melsaren.core.common.base.BaseFragmentActivity;

/**
 * 极优券下面的商品
 */
public class MaterialGoodActivity extends BaseFragmentActivity {


    /**
     * 跳转到商品入口
     *
     * @param context
     * @param id
     * @param title
     */
    public static void toMaterialGoodActivity(Context context, String id, String title) {
        Intent intent = new Intent(context, MaterialGoodActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    public Fragment getFragment() {
        // Reads the "id" key that toMaterialGoodActivity writes; a start without that extra passes
        // null.
        return FreeShipFragment.getInstance(getIntent().getStringExtra("id"), true);
    }

    @Override
    public void initData() {
        super.initData();
        // Made visible after the base setup in super.initData has run.
        base_title.setVisibility(View.VISIBLE);
        base_title.setDefalutTtitle(getIntent().getStringExtra("title"));
    }


}
