/*
 * Holds a list of Goods and an int hasmore. hasMore() is true only when hasmore equals 1, so 0, 2
 * or -1 all give false.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsModel implements BaseModel {

    public int getHasmore() {
        return hasmore;
    }

    public void setHasmore(int hasmore) {
        this.hasmore = hasmore;
    }

    private int hasmore;

    public ArrayList<Goods> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Goods> datas) {
        this.datas = datas;
    }

    private ArrayList<Goods> datas;

    public boolean hasMore() {
        return hasmore == 1;
    }
}
