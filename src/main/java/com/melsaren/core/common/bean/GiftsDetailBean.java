/*
 * Holds one gift's details, including the member level it grants, and implements Parcelable so it
 * can pass between Android components. writeToParcel writes the ten fields in a fixed sequence,
 * and the protected constructor reads them back in that same sequence. CREATOR is what Android
 * calls to rebuild the object. The nested MemberBean is Serializable because it travels inside the
 * parcel through writeSerializable.
 */
package com.melsaren.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GiftsDetailBean implements Parcelable {

    private int id;
    private String name;
    private String cover;
    private String image;
    private String detail;
    private String price;
    private int type;
    private String eduction_num;
    private String eduction_type;
    private MemberBean memberBean;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getImage() {
        return image;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getEduction_num() {
        return eduction_num;
    }

    public String getEduction_type() {
        return eduction_type;
    }

    public MemberBean getMemberBean() {
        return memberBean;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must be mirrored in the constructor. For example, moving the
        // price write ahead of the detail write here alone would swap those two values on the
        // reading side.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.image);
        dest.writeString(this.detail);
        dest.writeString(this.price);
        dest.writeInt(this.type);
        dest.writeString(this.eduction_num);
        dest.writeString(this.eduction_type);
        // memberBean goes through Java serialization; a null member is written as null and read
        // back as null.
        dest.writeSerializable(this.memberBean);
    }

    /**
     * This is the only constructor and is reached through CREATOR. The cast on the last read
     * assumes the value written there was a MemberBean.
     */
    protected GiftsDetailBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.cover = in.readString();
        this.image = in.readString();
        this.detail = in.readString();
        this.price = in.readString();
        this.type = in.readInt();
        this.eduction_num = in.readString();
        this.eduction_type = in.readString();
        this.memberBean = (MemberBean) in.readSerializable();
    }

    /**
     * Android finds this public static field by name when unparcelling; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<GiftsDetailBean> CREATOR = new Parcelable.Creator<GiftsDetailBean>() {
        @Override
        public GiftsDetailBean createFromParcel(Parcel source) {
            return new GiftsDetailBean(source);
        }

        @Override
        public GiftsDetailBean[] newArray(int size) {
            return new GiftsDetailBean[size];
        }
    };

    /**
     * The member level the gift gives.
     */
    public static class MemberBean implements Serializable {

        private int id;
        private String name;
        private String icon;
        private String level;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getLevel() {
            return level;
        }
    }
}
