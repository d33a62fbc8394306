/*
 * Fills a list of label cards and routes a tapped label to the matching screen. convert sets each
 * card's background, title and label text, starts a pulsing scale animation on its go icon, and
 * wires the click to TaobaoTypeClick. TaobaoTypeClick is public and static and needs only the bean
 * and a Context.
 */
package com.melsaren.core.comc.home.taobao;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.secondtype.FreeShipActivity;
import com.melsaren.core.common.bean.TaobaoLableBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TaobaoHotTypeAdapter extends CommonAdapter<TaobaoLableBean> {

  public TaobaoHotTypeAdapter(Context context,  List<TaobaoLableBean> datas) {
    super(context, R.layout.item_taobao_lable, datas);
  }

  @Override
  protected void convert(ViewHolder viewHolder,final TaobaoLableBean item, int position) {
    ImageView img_bg = viewHolder.getView(R.id.img_bg);
    TextView tv_title = viewHolder.getView(R.id.tv_title);
    TextView tv_lable = viewHolder.getView(R.id.tv_lable);
    ImageView tv_go =  viewHolder.getView(R.id.tv_go);
    setAnimaton(tv_go);
    // A favorites id of -1 uses the local taobao_home_tttejia_bg drawable instead of the icon URL,
    // and TaobaoTypeClick sends it to FreeShipActivity.
    if(item.getFavorites_id() == -1){
      img_bg.setImageResource(R.drawable.taobao_home_tttejia_bg);
    } else{
      GlideUtils.loadImage(img_bg,item.getIcon(),mContext);
    }
    tv_title.setText(item.getFavorites_title());
    tv_lable.setText(item.getLable());
    viewHolder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        TaobaoTypeClick(item,mContext);
      }
    });
  }

  /**
   * Routes by attribute. "hot" opens the ranking screen with the id as a string, and "special"
   * passes the whole bean to TaobaoBannerGoodActivity. "normal", any other value or null opens
   * TaobaoNormalTypeActivity with id and title; the constant-first equals calls keep a null
   * attribute from throwing.
   */
  public static void TaobaoTypeClick(TaobaoLableBean item,Context mContext){
    String attribute = item.getAttribute();
    String favorites_id = item.getFavorites_id() + "";
    if(item.getFavorites_id() == -1){
      mContext.startActivity(new Intent(mContext, FreeShipActivity.class));
    }else{
      if ("hot".equals(attribute)){
        TaobaoHotRankActivity.toTaobaoHotRankActivity(mContext,favorites_id);
      } else if ("normal".equals(attribute)){
        TaobaoNormalTypeActivity.toTaobaoNormalTypeActivity(mContext,favorites_id,item.getFavorites_title());
      } else if ("special".equals(attribute)){
        TaobaoBannerGoodActivity.toTaobaoBannerGoodActivity(mContext,item);
      } else {
        TaobaoNormalTypeActivity.toTaobaoNormalTypeActivity(mContext,favorites_id,item.getFavorites_title());
      }
    }
  }

  /**
   * 标签跳转按钮的缩放动画
   */
  public static void setAnimaton(View view){
    // Each axis scales 1.0 to 0.9 and back within the 1000 ms set duration, repeating 10000 times.
    // convert calls this on every bind, so a reused view gets a new set started each time.
    ObjectAnimator objectAnimationX = ObjectAnimator.ofFloat(view,"scaleX",1.0f,0.9f,1.0f);
    objectAnimationX.setRepeatCount(10000);
    ObjectAnimator objectAnimationY = ObjectAnimator.ofFloat(view,"scaleY",1.0f,0.9f,1.0f);
    objectAnimationY.setRepeatCount(10000);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(objectAnimationX, objectAnimationY);
    set.setDuration(1000);
    set.start();
  }
}
