/*
 * Describes one refund type choice: an int type code plus icon, title and content strings. It has
 * plain accessors and Parcelable support, so lists of it can travel inside RefundableModel.
 */
package com.dorrodor.textile.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class RefundType implements BaseModel,Parcelable {
    private int type;
    private String type_icon,type_title,type_content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_content() {
        return type_content;
    }

    public void setType_content(String type_content) {
        this.type_content = type_content;
    }

    public String getType_icon() {
        return type_icon;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    /**
     * RefundableModel passes this to createTypedArrayList to rebuild its refund_type list, so it
     * has to stay public and static.
     */
    public static final Creator<RefundType> CREATOR = new Creator<RefundType>() {
        @Override
        public RefundType createFromParcel(Parcel in) {
            return new RefundType(in);
        }

        @Override
        public RefundType[] newArray(int size) {
            return new RefundType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int first and then icon, title and content. The Parcel constructor reads in
     * exactly this order, and a mismatch would shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.type_icon);
        dest.writeString(this.type_title);
        dest.writeString(this.type_content);
    }

    protected RefundType(Parcel in) {
        this.type = in.readInt();
        this.type_icon = in.readString();
        this.type_title = in.readString();
        this.type_content = in.readString();
    }

    public RefundType() {
    }
}
