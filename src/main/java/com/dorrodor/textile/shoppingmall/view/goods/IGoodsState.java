/*
 * Callback reporting whether goods are available and whether fetching has finished.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

public interface IGoodsState {
    void onGoodsStateResult(boolean available, boolean fetchDone);
}
