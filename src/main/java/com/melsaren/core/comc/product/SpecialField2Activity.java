/*
 * Shows one promotional activity. The launcher packs a TaoBaoHomeBean.Active into the intent as a
 * Serializable extra. initUI reads it back to set the title, the header image, an optional
 * background colour and a two-column grid of the activity's children through ActiveAdapter.
 * initData does nothing.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.baoping.ActiveAdapter;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.tool.GlideUtils;

import java.util.List;

public class SpecialField2Activity extends BaseActivity {
    @BindView(R.id.activi_img)
    ImageView activi_img;
    @BindView(R.id.gd_active)
    RecyclerView gdActive;
    @BindView(R.id.fl_active_bg)
    FrameLayout flActiveBg;

    private TaoBaoHomeBean.Active active;

    public static void toSpecialField2Activity(Context mActivity, TaoBaoHomeBean.Active active){
        Intent intent = new Intent(mActivity, SpecialField2Activity.class);
        intent.putExtra("active",active);
        mActivity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_special_field2;
    }

    @Override
    public void initUI() {
        // initUI uses the field right after this check, so callers must start the screen through
        // toSpecialField2Activity or otherwise supply the "active" extra.
        if (getIntent().hasExtra("active")){
            active = (TaoBaoHomeBean.Active) getIntent().getSerializableExtra("active");
        }
        base_title.setDefalutTtitle(active.getName());
        GlideUtils.loadImage(activi_img,active.getBg_img(),mActivity,0);
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on anything else. A null colour keeps the layout's own
        // background.
        if (active.getBg_color()!=null){
            flActiveBg.setBackgroundColor(Color.parseColor(active.getBg_color()));
        }
        gdActive.setLayoutManager(new GridLayoutManager(mActivity, 2));
        List<TaoBaoHomeBean.Active> list = active.getChildren();
        // With no children the grid gets no adapter and shows nothing.
        if(list!=null){
            ActiveAdapter activeAdapter = new ActiveAdapter(active);
            activeAdapter.setDetail(true);
            gdActive.setAdapter(activeAdapter);
            activeAdapter.setNewData(list);
        }
    }

    @Override
    public void initData() {

    }
}
