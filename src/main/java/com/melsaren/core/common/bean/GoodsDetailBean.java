/*
 * Holds one product's details: names, images, prices in several forms, token data, stock and limit
 * counts, a nullable Long second count and a list of SKUs. It implements Parcelable so it can pass
 * between Android components. writeToParcel flattens the fields in a fixed sequence, the protected
 * constructor reads them back in that same sequence, and CREATOR is the entry point Android uses
 * to rebuild the object. The nested ImagesBean and TokenAwardBean implement Serializable because
 * the Parcel calls that carry them fall back to Java serialization.
 */
package com.melsaren.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBean implements Parcelable {

    private int id;
    private String name;
    private String image;
    private List<ImagesBean> images;
    private String detail;
    private String share_url;
    private int goods_type;
    private int spec_type;
    private String currency;
    /**
     * Every price field is a String kept as given, so comparing or adding prices means parsing
     * them first.
     */
    private String price;
    private String line_price;
    private String deduction_price;
    private String eoc_price;
    private String token_price;
    private TokenBean token;
    private TokenAwardBean token_award;
    private int power;
    private int stock_num;
    private int limit_num;
    private String limit_time;
    /**
     * This is a boxed Long, so it can be null. That is why it is parcelled with writeValue:
     * writeLong takes only a primitive.
     */
    private Long surplu_second;
    private List<Sku> skus;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getDetail() {
        return detail;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getSpec_type() {
        return spec_type;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getLine_price() {
        return line_price;
    }

    public String getDeduction_price() {
        return deduction_price;
    }

    public String getEoc_price() {
        return eoc_price;
    }

    public String getToken_price() {
        return token_price;
    }

    public TokenBean getToken() {
        return token;
    }

    public TokenAwardBean getToken_award() {
        return token_award;
    }

    public int getPower() {
        return power;
    }

    public int getStock_num() {
        return stock_num;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public Long getSurplu_second() {
        return surplu_second;
    }

    /**
     * This is the only setter, so surplu_second is the one field callers can change after the
     * object is built. A change made here is carried into any later parcel.
     */
    public void setSurplu_second(Long surplu_second) {
        this.surplu_second = surplu_second;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; every field is a primitive, String,
        // list or serializable object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this write order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        // writeList writes the count and then each element through writeValue. Since ImagesBean is
        // Serializable, each image goes through Java serialization.
        dest.writeList(this.images);
        dest.writeString(this.detail);
        dest.writeString(this.share_url);
        dest.writeInt(this.goods_type);
        dest.writeInt(this.spec_type);
        dest.writeString(this.currency);
        dest.writeString(this.price);
        dest.writeString(this.line_price);
        dest.writeString(this.deduction_price);
        dest.writeString(this.eoc_price);
        dest.writeString(this.token_price);
        // token and token_award go through Java serialization, and the constructor casts each
        // result back to the type written at that spot. Swapping these two writes without swapping
        // the reads would throw ClassCastException.
        dest.writeSerializable(this.token);
        dest.writeSerializable(this.token_award);
        dest.writeInt(this.power);
        dest.writeInt(this.stock_num);
        dest.writeInt(this.limit_num);
        dest.writeString(this.limit_time);
        dest.writeValue(this.surplu_second);
        // writeTypedList writes each Sku through the Sku's own writeToParcel. It pairs with
        // createTypedArrayList(Sku.CREATOR) in the constructor.
        dest.writeTypedList(this.skus);
    }

    /**
     * This is the only constructor and is reached through CREATOR. If a read is dropped or moved,
     * every later read shifts. For example, skipping the detail read would put share_url into
     * detail, and goods_type would then read string data as an int.
     */
    protected GoodsDetailBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        // A fresh list is assigned first because readList adds into the list it is given. As a
        // result, images is never null after unparcelling, even when the written list held
        // nothing.
        this.images = new ArrayList<>();
        // ImagesBean's class loader is passed so the serialized elements resolve to the app's
        // classes.
        in.readList(this.images, ImagesBean.class.getClassLoader());
        this.detail = in.readString();
        this.share_url = in.readString();
        this.goods_type = in.readInt();
        this.spec_type = in.readInt();
        this.currency = in.readString();
        this.price = in.readString();
        this.line_price = in.readString();
        this.deduction_price = in.readString();
        this.eoc_price = in.readString();
        this.token_price = in.readString();
        this.token = (TokenBean) in.readSerializable();
        this.token_award = (TokenAwardBean) in.readSerializable();
        this.power = in.readInt();
        this.stock_num = in.readInt();
        this.limit_num = in.readInt();
        this.limit_time = in.readString();
        // readValue returns an Object, so the result is cast; a null written through writeValue
        // comes back as null.
        this.surplu_second = (Long) in.readValue(Long.class.getClassLoader());
        // This builds a new ArrayList, rebuilding each element with Sku.CREATOR in the order
        // written.
        this.skus = in.createTypedArrayList(Sku.CREATOR);
    }

    public static final Parcelable.Creator<GoodsDetailBean> CREATOR = new Parcelable.Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel source) {
            return new GoodsDetailBean(source);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };

    /**
     * One product image held as a file_url string; it is Serializable so writeList can carry it.
     */
    public static class ImagesBean implements Serializable {

        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }

    /**
     * An award amount and its symbol as Strings; the class is Serializable because
     * writeSerializable carries it.
     */
    public static class TokenAwardBean implements Serializable {

        private String token_award;
        private String token_symbol;

        public String getToken_award() {
            return token_award;
        }

        public String getToken_symbol() {
            return token_symbol;
        }
    }
}
