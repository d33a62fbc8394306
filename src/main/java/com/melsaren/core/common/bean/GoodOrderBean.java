/*
 * Bundles an order's amount, goods detail, address and selected Sku so they can travel in a
 * Parcel. writeToParcel and the Parcel constructor must handle the four values in the same order.
 * CREATOR is the entry point Android uses to rebuild instances.
 */
package com.melsaren.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodOrderBean implements Parcelable {
    int amount;
    /**
     * These fields are package-private, so code in the same package can reach them without
     * accessors.
     */
    GoodsDetailBean goodsDetailBean;
    AddressBean addressBean;
    Sku selectSku;

    public Sku getSelectSku() {
        return selectSku;
    }

    public void setSelectSku(Sku selectSku) {
        this.selectSku = selectSku;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public GoodsDetailBean getGoodsDetailBean() {
        return goodsDetailBean;
    }

    public void setGoodsDetailBean(GoodsDetailBean goodsDetailBean) {
        this.goodsDetailBean = goodsDetailBean;
    }


    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        // Returns 0, which flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeParcelable(this.goodsDetailBean, flags);
        // Written with writeSerializable rather than as a Parcelable, so the read side must use
        // readSerializable and cast back.
        dest.writeSerializable(this.addressBean);
        dest.writeParcelable(this.selectSku, flags);
    }

    public GoodOrderBean() {
    }

    protected GoodOrderBean(Parcel in) {
        this.amount = in.readInt();
        // Each readParcelable call is given its own class's loader so the nested type can be found
        // when rebuilding.
        this.goodsDetailBean = in.readParcelable(GoodsDetailBean.class.getClassLoader());
        this.addressBean = (AddressBean) in.readSerializable();
        this.selectSku = in.readParcelable(Sku.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodOrderBean> CREATOR = new Parcelable.Creator<GoodOrderBean>() {
        @Override
        public GoodOrderBean createFromParcel(Parcel source) {
            return new GoodOrderBean(source);
        }

        @Override
        public GoodOrderBean[] newArray(int size) {
            return new GoodOrderBean[size];
        }
    };
}
