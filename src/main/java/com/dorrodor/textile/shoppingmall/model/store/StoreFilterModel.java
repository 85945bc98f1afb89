/*
 * Describes one filter group: a key and label, an isMultiple flag and a list of KeyValue choices.
 * StoreFilterModel and KeyValue are both Parcelable, and each writes and reads its own fields in
 * one fixed order. The group writes its choices as a typed list that KeyValue.CREATOR rebuilds.
 * KeyValue serves two shapes of entry: sort options that carry key and value, and category entries
 * that carry gc_id, gc_name and gc_parent_id. Its getKey and getValue fall back to the category
 * fields, so both shapes read through the same getters.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 店铺筛选bean
 */
public class StoreFilterModel implements Parcelable, BaseModel {
    public static String TYPE_GOODS_SORT = "sort";
    public static String TYPE_GOODS_CLASS = "store_scid";
    private String key;//"default"
    private String value;//"综合排序"
    /**
     * Kept as an int; hasMultiple is true only for exactly 1, so 0, 2 or any other value counts as
     * single choice.
     */
    private int isMultiple;// "isMultiple":0
    private ArrayList<KeyValue> subitems;

    public static class KeyValue implements Parcelable, BaseModel {
        /**
         * key and value start as "", so the fallbacks in getKey and getValue apply until they are
         * set; the gc fields start as null.
         */
        private String key = "";//"default"
        private String value = "";//"综合排序"

        private String gc_id;// "404",
        private String gc_name;// "羽绒",
        private String gc_parent_id;// "3"

        /**
         * Protected, so only this package and subclasses can create an empty entry.
         */
        protected KeyValue() {
        }

        /**
         * Reads in the same order writeToParcel writes: key, value, gc_id, gc_name, gc_parent_id.
         */
        protected KeyValue(Parcel in) {
            key = in.readString();
            value = in.readString();
            gc_id = in.readString();
            gc_name = in.readString();
            gc_parent_id = in.readString();
        }

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public String getGc_parent_id() {
            return gc_parent_id;
        }

        public String getKey() {
            // When StringUtil.isEmpty holds for key, gc_name is returned in its place, so a category
            // entry answers with its name.
            if (StringUtil.isEmpty(key)) {
                return gc_name;
            }
            return key;
        }

        public String getValue() {
            // Same fallback for value: gc_id is returned when StringUtil.isEmpty holds for value.
            if (StringUtil.isEmpty(value)) {
                return gc_id;
            }
            return value;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public void setGc_parent_id(String gc_parent_id) {
            this.gc_parent_id = gc_parent_id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Writes the raw fields rather than the getter results, so an empty key still comes back
         * empty after a round trip and the gc_name and gc_id fallbacks apply again on read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
            dest.writeString(gc_id);
            dest.writeString(gc_name);
            dest.writeString(gc_parent_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets createTypedArrayList in the outer class rebuild each KeyValue.
         */
        public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
            @Override
            public KeyValue createFromParcel(Parcel in) {
                return new KeyValue(in);
            }

            @Override
            public KeyValue[] newArray(int size) {
                return new KeyValue[size];
            }
        };

    }

    public StoreFilterModel() {
    }

    public int getIsMultiple() {
        return isMultiple;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<KeyValue> getSubitems() {
        return subitems;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reads the isMultiple int as a boolean by testing for exactly 1.
     */
    public boolean hasMultiple() {
        return isMultiple == 1;
    }

    public void setIsMultiple(int isMultiple) {
        this.isMultiple = isMultiple;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSubitems(ArrayList<KeyValue> subitems) {
        this.subitems = subitems;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeInt(isMultiple);
        // A null list is written as a marker and read back by createTypedArrayList as null, so a
        // group with no subitems stays null rather than becoming empty.
        dest.writeTypedList(subitems);
    }

    /**
     * Reads in the order writeToParcel writes: key, value, isMultiple, subitems.
     */
    protected StoreFilterModel(Parcel in) {
        key = in.readString();
        value = in.readString();
        isMultiple = in.readInt();
        subitems = in.createTypedArrayList(KeyValue.CREATOR);
    }

    public static final Creator<StoreFilterModel> CREATOR = new Creator<StoreFilterModel>() {
        @Override
        public StoreFilterModel createFromParcel(Parcel in) {
            return new StoreFilterModel(in);
        }

        @Override
        public StoreFilterModel[] newArray(int size) {
            return new StoreFilterModel[size];
        }
    };
}
