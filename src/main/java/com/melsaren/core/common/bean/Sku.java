/*
 * Sku record that callers can only read, passed between Android components as a Parcel.
 * writeToParcel writes the scalar fields in order, then the token reward through Java
 * serialization and the attribute list through writeList. The protected Parcel constructor, called
 * by CREATOR, reads them back in that same order.
 */
package com.melsaren.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One sku of a goods item, in the shape the sku selection dialog works with.
 */
public class Sku implements Parcelable {

    private int id;
    private String mainImage;
    private String sellingPrice;
    private int stockQuantity;
    private String token_price;
    private String deduction_price;
    private int power;
    private TokenAwardBean token_award;
    /**
     * attributes holds SkuAttribute objects, which are Serializable, so writeList can write each
     * one as a plain value.
     */
    private List<SkuAttribute> attributes;

    public int getId() {
        return id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public String getToken_price() {
        return token_price;
    }

    public String getDeduction_price() {
        return deduction_price;
    }

    public int getPower() {
        return power;
    }

    public TokenAwardBean getToken_award() {
        return token_award;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this write order.
        dest.writeInt(this.id);
        dest.writeString(this.mainImage);
        dest.writeString(this.sellingPrice);
        dest.writeInt(this.stockQuantity);
        dest.writeString(this.token_price);
        dest.writeString(this.deduction_price);
        dest.writeInt(this.power);
        // token_award goes through Java serialization rather than as a Parcelable, so its whole
        // class chain has to stay Serializable for this call to compile and run.
        dest.writeSerializable(this.token_award);
        dest.writeList(this.attributes);
    }

    protected Sku(Parcel in) {
        this.id = in.readInt();
        this.mainImage = in.readString();
        this.sellingPrice = in.readString();
        this.stockQuantity = in.readInt();
        this.token_price = in.readString();
        this.deduction_price = in.readString();
        this.power = in.readInt();
        this.token_award = (TokenAwardBean) in.readSerializable();
        // The list is created before readList fills it, so after a round trip attributes is never
        // null, even if a null list was written.
        this.attributes = new ArrayList<>();
        in.readList(this.attributes, SkuAttribute.class.getClassLoader());
    }

    public static final Parcelable.Creator<Sku> CREATOR = new Parcelable.Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };

    /**
     * The same token reward as GoodsDetailBean's.
     */
    public static class TokenAwardBean extends GoodsDetailBean.TokenAwardBean {
    }
}
