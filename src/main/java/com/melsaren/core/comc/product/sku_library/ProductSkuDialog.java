/*
 * Lets the user pick a sku and an amount in a bottom dialog, then hands both to a Callback.
 * setData loads the goods and the starting pick. The sku list view reports each pick or unpick,
 * which sets selectedSku and redraws through updateSkuUi. The minus, plus and submit buttons all
 * read the amount from the text field, and the stock cap comes from the picked sku or, with none
 * picked, from the goods. setData must run before the dialog is shown, since updateSkuUi and the
 * buttons read goods and callback.
 */
package com.melsaren.core.comc.product.sku_library;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.databinding.DialogProductSkuBinding;
import com.melsaren.core.comc.product.sku_library.view.OnSkuListener;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.GoodsDetailBean;
import com.melsaren.core.common.bean.Sku;
import com.melsaren.core.common.bean.SkuAttribute;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.ToastUtils;

/**
 * Bottom sheet for choosing the spec and the amount of a goods. The price, picture and stock
 * follow the chosen sku; confirming hands the sku and the amount to the Callback.
 */
public class ProductSkuDialog extends Dialog {

    public interface Callback {
        void onAdded(Sku sku, int quantity);
    }

    private final DialogProductSkuBinding binding;
    private GoodsDetailBean goods;
    private Sku selectedSku;
    private Callback callback;

    public ProductSkuDialog(BaseActivity activity) {
        super(activity, R.style.CommonBottomDialogStyle);
        binding = DialogProductSkuBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // The window is pinned to the bottom and spans the full width, with its height following
        // the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never goes below 1. A blank field counts as 0 and is left as it is.
                if (getQuantity() > 1) {
                    binding.etSkuQuantityInput.setText(String.valueOf(getQuantity() - 1));
                }
            }
        });
        binding.btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops at the stock: with stock 3 and amount 3, a tap does nothing.
                if (getQuantity() < getStock()) {
                    binding.etSkuQuantityInput.setText(String.valueOf(getQuantity() + 1));
                }
            }
        });
        binding.scrollSkuList.setListener(new OnSkuListener() {
            @Override
            public void onSkuSelected(Sku sku) {
                // onSelect, called just before for the same pick, has taken the size already.
            }

            @Override
            public void onSelect(SkuAttribute attribute) {
                // Read back from the list view after each pick, so selectedSku follows whatever
                // the view holds.
                selectedSku = binding.scrollSkuList.getSelectedSku();
                updateSkuUi();
            }

            @Override
            public void onUnselected(SkuAttribute attribute) {
                // After an unpick the dialog falls back to the goods' price, picture and stock.
                selectedSku = null;
                updateSkuUi();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a sku must be picked, the amount must be at least 1, and it
                // must not exceed that sku's stock.
                int quantity = getQuantity();
                if (selectedSku == null) {
                    ToastUtils.show("请选择：" + binding.scrollSkuList.getFirstUnselectedAttributeName());
                } else if (quantity < 1) {
                    ToastUtils.show("请输入购买数量");
                } else if (quantity > selectedSku.getStockQuantity()) {
                    ToastUtils.show("库存不足");
                } else {
                    callback.onAdded(selectedSku, quantity);
                    dismiss();
                }
            }
        });
    }

    /**
     * Opens on the given sku (null: nothing picked yet) and amount.
     */
    public void setData(GoodsDetailBean goods, Sku sku, int quantity, Callback callback) {
        this.goods = goods;
        this.callback = callback;
        // The sku list is set before the starting pick so the view can mark that sku's values.
        binding.scrollSkuList.setSkuList(goods.getSkus());
        binding.scrollSkuList.setSelectedSku(sku);
        selectedSku = sku;
        binding.etSkuQuantityInput.setText(String.valueOf(quantity));
        updateSkuUi();
    }

    private int getQuantity() {
        String text = binding.etSkuQuantityInput.getText().toString().trim();
        // Blank text gives 0, which submit rejects.
        return EmptyUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    private int getStock() {
        // With nothing picked, the cap is the goods' total stock.
        return selectedSku == null ? goods.getStock_num() : selectedSku.getStockQuantity();
    }

    private void updateSkuUi() {
        // Falls back to the goods picture when no sku is picked or the sku has none.
        String image = selectedSku == null || EmptyUtils.isEmpty(selectedSku.getMainImage()) ? goods.getImage() : selectedSku.getMainImage();
        GlideUtils.loadImage(binding.ivSkuLogo, image, getContext());
        if (selectedSku == null) {
            binding.speNameTx.setText("请选择：" + binding.scrollSkuList.getFirstUnselectedAttributeName());
        } else {
            // Joins the picked values in attribute order; for example, values Red and XL give
            // 已选：Red,XL.
            StringBuilder builder = new StringBuilder("已选：");
            for (int i = 0; i < selectedSku.getAttributes().size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(selectedSku.getAttributes().get(i).getValue());
            }
            binding.speNameTx.setText(builder.toString());
        }
        binding.diaCountTx.setText("库存：" + getStock());
        // Both prices come from the sku when one is picked and from the goods otherwise. tvPrice
        // is filled even when the token case hides it.
        String price = selectedSku == null ? goods.getPrice() : selectedSku.getSellingPrice();
        String tokenPrice = selectedSku == null ? goods.getToken_price() : selectedSku.getToken_price();
        binding.tvPrice.setText(ConvertUtils.subToTwo(price));
        // Same currency rules as the goods page: comc, ore and cny show one price; token shows the
        // token price alone; mix shows cash + token.
        String currency = goods.getCurrency();
        boolean token = "token".equals(currency);
        boolean mix = "mix".equals(currency);
        binding.imgPrice.setVisibility(token ? View.GONE : View.VISIBLE);
        binding.tvPrice.setVisibility(token ? View.GONE : View.VISIBLE);
        binding.tvAdd.setVisibility(mix ? View.VISIBLE : View.GONE);
        binding.imgPassCard.setVisibility(token || mix ? View.VISIBLE : View.GONE);
        binding.tvPassCard.setVisibility(token || mix ? View.VISIBLE : View.GONE);
        // Any currency other than comc or ore, including cny and mix, uses the rmb icon.
        if ("comc".equals(currency)) {
            binding.imgPrice.setImageResource(R.drawable.icon_price_comc);
        } else if ("ore".equals(currency)) {
            binding.imgPrice.setImageResource(R.drawable.icon_price_ct);
        } else {
            binding.imgPrice.setImageResource(R.drawable.icon_price_rmb);
        }
        // getToken is read only for token and mix goods.
        if (token || mix) {
            GlideUtils.loadImage(binding.imgPassCard, goods.getToken().getIcon().getFile_url(), getContext(), 0);
            binding.tvPassCard.setText(ConvertUtils.subToTwo(tokenPrice));
        }
    }
}
