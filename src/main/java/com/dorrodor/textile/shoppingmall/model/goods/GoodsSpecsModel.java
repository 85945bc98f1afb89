/*
 * Bundles spec_info, spec_list, goods_specs and goods_body_img under the same names and types that
 * GoodsDetail holds, with no logic.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsSpecsModel implements BaseModel{
    public HashMap<String, String> spec_info;
    public HashMap<String, String> spec_list;
    public ArrayList<GoodsSpecModel> goods_specs;
    public ArrayList<String> goods_body_img;
}
