/*
 * Contract for a spec selector: enable or disable a spec, select one, and read back the current
 * selection.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpec;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;

public interface IGoodsSpecs {
    void enableSpec(GoodsSpec spec, boolean enable, boolean sync);

    GoodsSpecSelected getSelectSpec();

    void selectSpec(GoodsSpec goodsSpec);
}
