package com.dorrodor.textile.shoppingmall.model.goods;

/**
 * One colour option of a goods spec; read through its public fields.
 */
public class GoodsSpecColorModel {
    public String sp_title;
    public String sp_image;
    public String sp_value_id;
    public int select_all_num;
    public boolean is_checked;
}
