/*
 * Centred dialog that shows a product's image, title and price, with one action button and a
 * cancel button. The action opens either a detail page carrying the item or a search page carrying
 * the search text, picked by toDetail, with each page named by its class name, and then closes the
 * dialog.
 */
package com.melsaren.core.common.widgets;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.tool.GlideUtils;

/**
 * 剪贴板里识别到淘宝商品时弹出。toDetail 为 true 时去商品详情，否则用剪贴板的文字去搜索。
 */
public class TaobaoDialog extends BaseDialog {
    private final BaseActivity activity;
    private final TaobaoItemGood itemGood;
    private final String searchKey;
    private final boolean toDetail;

    public TaobaoDialog(BaseActivity activity, TaobaoItemGood itemGood, String searchKey, boolean toDetail) {
        super(activity, Gravity.CENTER);
        this.activity = activity;
        this.itemGood = itemGood;
        this.searchKey = searchKey;
        this.toDetail = toDetail;
    }

    @Override
    protected void initView() {
        ImageView imgGood = findViewById(R.id.img_good);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvGo = findViewById(R.id.tv_go);
        GlideUtils.loadImage(imgGood, itemGood.getPict_url(), activity, 0);
        tvTitle.setText(itemGood.getTitle());
        // The price is shown after a fixed caption and a currency sign, in the form the item
        // object returns it.
        tvPrice.setText("券后价 ¥" + itemGood.getZk_final_price());
        // The button label matches the action picked in the click handler below.
        tvGo.setText(toDetail ? "查看详情" : "搜索相似商品");
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // common 不直接依赖 comc 的页面，用类名打开
                Intent intent = new Intent();
                if (toDetail) {
                    // setClassName with a string needs that Activity to be declared in the app; if
                    // it is not, startActivity throws ActivityNotFoundException.
                    intent.setClassName(activity, "com.melsaren.core.comc.widgets.TaobaoDetailActivity");
                    // Putting the item as an extra requires its class to be Parcelable or
                    // Serializable.
                    intent.putExtra("itemGood", itemGood);
                } else {
                    intent.setClassName(activity, "com.melsaren.core.comc.home.TaoBaoSearchActivity");
                    intent.putExtra("searchKey", searchKey);
                }
                activity.startActivity(intent);
                // The dialog closes only after the new Activity has been started.
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_taobao_clipboard;
    }
}
