/*
 * Opens a fragment screen of goods for a type and id. The launcher passes both as string extras,
 * initUI parses them back, and getFragment hands them to BannerGridFragment.
 */
package com.melsaren.core.comc.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melsaren.core.common.base.BaseFragmentActivity;

public class FindGoodsActivity extends BaseFragmentActivity {

    private String type = "";
    private int id;

    public static void toFindGoodsActivity(Activity mActivity, String stype, int sid) {
        Intent intent = new Intent(mActivity, FindGoodsActivity.class);
        intent.putExtra("type", stype);
        intent.putExtra("id", sid+"");
        mActivity.startActivity(intent);
    }


    @Override
    public void initUI() {

        // Both extras must be present; otherwise type stays "" and id stays 0.
        if (getIntent().hasExtra("type") && getIntent().hasExtra("id")) {
            type = getIntent().getStringExtra("type");
            id =Integer.parseInt(getIntent().getStringExtra("id"));

        }
        // The fields are set before the superclass setup runs.
        super.initUI();
    }

    @Override
    public Fragment getFragment() {
        return BannerGridFragment.newInstance(id, type, true, true);
    }
}
