/*
 * Hosts TBaoGuestListFragment for one label id and shows the label title in the base title bar.
 * Both values come from the extras that toTaobaoNormalTypeActivity puts under "id" and "title".
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsaren.core.comc.home.TBaoGuestListFragment;
import com.melsaren.core.common.base.BaseFragmentActivity;

/**
 * 说明: 显示某一分类的商品数据
 */

public class TaobaoNormalTypeActivity extends BaseFragmentActivity {

  public static void toTaobaoNormalTypeActivity(Context context,String id,String title){
    Intent intent = new Intent(context,TaobaoNormalTypeActivity.class);
    intent.putExtra("id",id);
    intent.putExtra("title",title);
    context.startActivity(intent);
  }

  @Override
  public Fragment getFragment() {
    return TBaoGuestListFragment.newInstance(getIntent().getStringExtra("id"), true);
  }

  @Override
  public void initData() {
    // The base class's initData runs first; the title bar is made visible and titled afterwards.
    super.initData();
    base_title.setVisibility(View.VISIBLE);
    base_title.setDefalutTtitle(getIntent().getStringExtra("title"));
  }
}
