package com.melsaren.core.comc.product;

import android.support.v4.app.Fragment;

import com.melsaren.core.common.base.BaseFragmentActivity;

/**
 * Hosts the COMC or ore exchange zone ("types": "comc" or "ore") as the first page, so it loads
 * at once. Nothing in the app opens it; it runs when its Intent starts it.
 */
public class ProductHomeActivity extends BaseFragmentActivity {
    @Override
    public Fragment getFragment() {
        return ProductHomeFragment.newInstance(getIntent().getStringExtra("types"), true);
    }
}
