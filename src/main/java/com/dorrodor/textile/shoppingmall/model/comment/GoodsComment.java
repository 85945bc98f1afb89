/*
 * Holds one review's fields: add time, content, explain text, the goods image, name and price, a
 * list of review images and the store name. Every value is a string except the image list, and
 * each getter returns exactly what its setter stored, so nothing here formats the time or price.
 */
package com.dorrodor.textile.shoppingmall.model.comment;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A goods review.
 */
public class GoodsComment implements BaseModel {
    private String geval_addtime;
    private String geval_content;
    private String geval_explain;
    private String geval_goodsimage;
    private String geval_goodsname;
    /**
     * Price stays text; this class performs no numeric checks on it.
     */
    private String geval_goodsprice;
    /**
     * Null until set and returned as this same list, so a caller must check for null before
     * counting images, and edits through the getter change this object.
     */
    private ArrayList<String> geval_image;
    private String geval_storename;

    public String getGeval_addtime() {
        return geval_addtime;
    }

    public void setGeval_addtime(String geval_addtime) {
        this.geval_addtime = geval_addtime;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public void setGeval_content(String geval_content) {
        this.geval_content = geval_content;
    }

    public String getGeval_explain() {
        return geval_explain;
    }

    public void setGeval_explain(String geval_explain) {
        this.geval_explain = geval_explain;
    }

    public String getGeval_goodsimage() {
        return geval_goodsimage;
    }

    public void setGeval_goodsimage(String geval_goodsimage) {
        this.geval_goodsimage = geval_goodsimage;
    }

    public String getGeval_goodsname() {
        return geval_goodsname;
    }

    public void setGeval_goodsname(String geval_goodsname) {
        this.geval_goodsname = geval_goodsname;
    }

    public String getGeval_goodsprice() {
        return geval_goodsprice;
    }

    public void setGeval_goodsprice(String geval_goodsprice) {
        this.geval_goodsprice = geval_goodsprice;
    }

    public ArrayList<String> getGeval_image() {
        return geval_image;
    }

    public void setGeval_image(ArrayList<String> geval_image) {
        this.geval_image = geval_image;
    }

    public String getGeval_storename() {
        return geval_storename;
    }

    public void setGeval_storename(String geval_storename) {
        this.geval_storename = geval_storename;
    }
}
