/*
 * Holds one goods detail record and its nested blocks for activity, buy button, store, service
 * tags, functions and promotions. UpdateData merges a newer record into an existing one field by
 * field. getSpecCount and getSpecImageTop read values out of the string map spec_info. The
 * Parcelable half writes a fixed subset of fields in an order that the Parcel constructor reads
 * back in step. Fields outside that subset, such as spec_info, store_info, activity_time and
 * is_yuncang, are not carried by a Parcel and come back at their initial values.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品详情
 */

public class GoodsDetail implements BaseModel, Parcelable {

    public static final String PRODUCT_FEEDBACK = "productFeedback";

    /**
     * These two fields are neither written to a Parcel nor copied by UpdateData.
     */
    public GoodsActivity activity_time;
    public BtnStatus isHaveBuy;

    public GoodsDetail() {
    }

    /**
     * With both records present, it copies the listed fields from adder onto ori and returns ori,
     * so callers keep the same instance. Fields not listed, such as goods_commonid, goods_subname,
     * store_info and voucher, keep ori's values. With ori null it returns adder; with adder null
     * it returns ori unchanged, which is null when both are null. Lists, maps and arrays are
     * assigned by reference, so ori and adder then share them.
     */
    public static GoodsDetail UpdateData(GoodsDetail ori, GoodsDetail adder) {
        if (ori != null && adder != null) {
            ori.isCollection = adder.isCollection;
            ori.goods_id = adder.goods_id;
            ori.goods_name = adder.goods_name;
            ori.goods_price = adder.goods_price;
            ori.goods_marketprice = adder.goods_marketprice;
            ori.goods_weight = adder.goods_weight;
            ori.goods_storage = adder.goods_storage;
            ori.goods_image = adder.goods_image;
            ori.goods_oriimage = adder.goods_oriimage;
            ori.goods_body_img = adder.goods_body_img;
            ori.goods_otherinfo = adder.goods_otherinfo;
            ori.goods_specs = adder.goods_specs;
            ori.spec_info = adder.spec_info;
            ori.goods_spec_sel = adder.goods_spec_sel;
            ori.spec_list = adder.spec_list;
            // The three body texts take adder's value only when StringUtil.isNotEmpty accepts it; otherwise
            // ori keeps the text it already had.
            ori.mobile_body = StringUtil.isNotEmpty(adder.mobile_body) ? adder.mobile_body : ori.mobile_body;
            ori.goods_body = StringUtil.isNotEmpty(adder.goods_body) ? adder.goods_body : ori.goods_body;
            ori.goods_video = StringUtil.isNotEmpty(adder.goods_video) ? adder.goods_video : ori.goods_video;
            // Unlike the three texts above, video is assigned even when adder.video is null, so a
            // null there clears ori's video.
            ori.video = adder.video;
        } else if (adder != null) {
            return adder;
        }
        return ori;
    }

    public String goods_id;
    public String goods_commonid;
    public String goods_name = "";//商品名称
    public String goods_subname = "";//商品副标题
    public String color_id;
    /**
     * Private, reached only through isIs_yuncang and setIs_yuncang, and not written to a Parcel.
     */
    private boolean is_yuncang;//是否是云仓商品
    /**
     * Numeric values are kept as Strings starting at "", so an unset price reads as an empty
     * string; after a Parcel read they hold whatever string or null was written.
     */
    public String goods_price = "";//商品价格
    public String goods_marketprice = "";//市场价格
    public String goods_weight = "";//商品重量(千克)
    public String goods_storage = "";//商品库存
    public String have_gift = "";//是否有赠品

    public ArrayList<String> goods_attributes;//商品属性
    public ArrayList<String> goods_image;//商品大图 商品小图
    public ArrayList<String> goods_oriimage;//商品原图

    public String mobile_body = "";//商品手机详情
    public String goods_body = "";//商品PC详情
    public ArrayList<String> goods_body_img;//商品图文详情里的图片
    public String goods_video = "";//商品视频
    public GoodsVideo video;//视频对象
    public String kefu_url;//与商家沟通路由
    public ArrayList<ServiceTag> service_tags; //服务提示数组
    public SpuPriceShow spuPriceShow;//spu起码价格显示控制
    public String order_url;//下单界面跳转地址
    /**
     * Read as a flag through isCollection(); UpdateData overwrites it from the newer record.
     */
    public int isCollection;
    public String[] goods_otherinfo;
    public ArrayList<Function> goods_functions;
    public ArrayList<Promotion> relation_list;
    public ArrayList<GoodsSpecModel> goods_specs;//规格组合
    /**
     * String map read by getSpecCount under "spec_size" and by getSpecImageTop under
     * "spec_images_top".
     */
    public HashMap<String, String> spec_info;
    public String[] goods_spec_sel;
    public HashMap<String, String> spec_list;
    public VoucherModel voucher;
    public StoreInfo store_info;
    /**
     * Starts at 1 and is the last value written to and read from a Parcel.
     */
    public int goods_num = 1;//加入购物车数量

    /**
     * The nested types below only hold data. Most String fields start as "", but store_avatar and
     * the StoreLv and JoinYears fields start null, as do all lists and nested objects.
     */
    public static class GoodsActivity implements BaseModel {
        public String backgroundimg = "";
        public String activity_titleimg = "";
        public String activity_subtitle = "";
        public String rightimg = "";
        public String href = "";
        public int activity_lefttime;
    }

    public static class RecommendGoods implements BaseModel {
        public String goods_id = "";
        public String goods_name = "";
        public String goods_image_url = "";
        public String subtitle = "";
        public String goods_price = "";
        public String otherinfo = "";
        public String href = "";
    }

    public static class ServiceTag implements BaseModel {
        public String name = "";
        public String icon = "";
        public ArrayList<String> description;
    }

    //推荐搭配
    public static class Promotion implements BaseModel {
        public String title = "";
        public String description = "";
        public String tag = "";
        public String href = "";
    }

    public static class Function implements BaseModel {
        public String func_name = "";
        public String func_icon = "";
        public String func_title = "";
        public String href = "";
    }

    public static class StoreInfo implements BaseModel {//店铺信息
        public String store_id = "";
        public String store_name = "";
        public String store_avatar;
        public String store_qq = "";
        public String store_qq_icon = "";
        public String store_qq_href = "";
        public String store_phone = "";
        public String store_tel_icon = "";
        public ArrayList<String> othersinfo;
        public JoinYears join_years;
        public StoreLv store_lv;
    }

    public static class StoreLv implements BaseModel {//店铺等级
        public String func_tag;
        public String func_name;
        public String func_params;
        public String font_color;
        public String bg_color;
        public String font_bordercolor;
        public String radius;
    }

    public static class JoinYears implements BaseModel {
        public String year;
        public String icon;
    }

    public static class BtnStatus implements BaseModel {
        public int isCanBuy = 0;
        public String buttonname = "";
        public String reason = "";
    }

    /**
     * Any non-zero value, for example 1 or 2, gives true; only 0 gives false.
     */
    public boolean isCollection() {
        return isCollection != 0;
    }

    /**
     * Returns 0 when spec_info is absent; otherwise the "spec_size" entry goes to NumberUtil.parseInt
     * with 0 as the second argument.
     */
    public int getSpecCount() {
        if (null == spec_info) {
            return 0;
        }
        return NumberUtil.parseInt(spec_info.get("spec_size"), 0);
    }

    /**
     * Returns null when spec_info is absent or lacks the key. Otherwise the stored text goes to
     * ZJson.parseArray with String.class, and its result is returned as is.
     */
    public ArrayList<String> getSpecImageTop() {
        if (null != spec_info && spec_info.containsKey("spec_images_top")) {
            return ZJson.parseArray(spec_info.get("spec_images_top"), String.class);
        }
        return null;
    }

    public static final String FUNCTION_NAME_COPY = "copy";
    public static final String FUNCTION_NAME_SHARE = "share";
    public static final String FUNCTION_NAME_COLLECTION = "collection";
    public static final String FUNCTION_NAME_DOWNLOAD_IMG = "downloadimg";

    /**
     * Reads 23 values in exactly the order writeToParcel writes them: four Strings, the collection
     * int, ten Strings, two nested Parcelables, six string lists or arrays, then goods_num. Adding
     * or moving a read without the matching write shifts every later value.
     */
    protected GoodsDetail(Parcel in) {
        goods_id = in.readString();
        goods_commonid = in.readString();
        order_url = in.readString();
        kefu_url = in.readString();
        isCollection = in.readInt();
        goods_name = in.readString();
        goods_subname = in.readString();
        goods_price = in.readString();
        goods_marketprice = in.readString();
        goods_weight = in.readString();
        goods_storage = in.readString();
        have_gift = in.readString();
        mobile_body = in.readString();
        goods_body = in.readString();
        goods_video = in.readString();
        // readParcelable needs the nested class's loader, and a null written by writeParcelable
        // reads back as null.
        video = in.readParcelable(GoodsVideo.class.getClassLoader());
        spuPriceShow = in.readParcelable(SpuPriceShow.class.getClassLoader());
        goods_image = in.createStringArrayList();
        goods_oriimage = in.createStringArrayList();
        goods_body_img = in.createStringArrayList();
        goods_otherinfo = in.createStringArray();
        goods_spec_sel = in.createStringArray();
        goods_attributes = in.createStringArrayList();
        goods_num = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild a GoodsDetail. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<GoodsDetail> CREATOR = new Creator<GoodsDetail>() {
        @Override
        public GoodsDetail createFromParcel(Parcel in) {
            return new GoodsDetail(in);
        }

        @Override
        public GoodsDetail[] newArray(int size) {
            return new GoodsDetail[size];
        }
    };

    public boolean isIs_yuncang() {
        return is_yuncang;
    }

    /**
     * 0 means the written data holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must stay the read order of the Parcel constructor. The flags argument
     * i is passed on only to the two nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(goods_id);
        parcel.writeString(goods_commonid);
        parcel.writeString(order_url);
        parcel.writeString(kefu_url);
        parcel.writeInt(isCollection);
        parcel.writeString(goods_name);
        parcel.writeString(goods_subname);
        parcel.writeString(goods_price);
        parcel.writeString(goods_marketprice);
        parcel.writeString(goods_weight);
        parcel.writeString(goods_storage);
        parcel.writeString(have_gift);
        parcel.writeString(mobile_body);
        parcel.writeString(goods_body);
        parcel.writeString(goods_video);
        // writeParcelable also records the class name, so readParcelable can find GoodsVideo's or
        // SpuPriceShow's CREATOR.
        parcel.writeParcelable(video, i);
        parcel.writeParcelable(spuPriceShow, i);
        parcel.writeStringList(goods_image);
        parcel.writeStringList(goods_oriimage);
        parcel.writeStringList(goods_body_img);
        parcel.writeStringArray(goods_otherinfo);
        parcel.writeStringArray(goods_spec_sel);
        parcel.writeStringList(goods_attributes);
        parcel.writeInt(goods_num);
    }

    /**
     * This setter and the two below store the given map or list itself, not a copy.
     */
    public void setSpec_list(HashMap<String, String> spec_list) {
        this.spec_list = spec_list;
    }

    public void setSpec_info(HashMap<String, String> spec_info) {
        this.spec_info = spec_info;
    }

    public void setGoods_specs(ArrayList<GoodsSpecModel> goods_specs) {
        this.goods_specs = goods_specs;
    }

    public void setIs_yuncang(boolean is_yuncang) {
        this.is_yuncang = is_yuncang;
    }


}
