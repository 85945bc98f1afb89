/*
 * Declares the cart calls as annotated interface methods: each names the HTTP verb, path, backend
 * domain and reply entity, takes a DataMinerObserver for the reply and returns a DataMiner. Paths
 * under /v1 carry a bare @NodeJS and paths under /api carry @NodeJS(NODE_JS_FOR_PHP), so moving a
 * call from one path family to the other means changing that annotation too. The older list, edit,
 * delete and spec calls share CartEntity, while the newer list shares NewCartEntity with
 * settlement. Calls that only report success use BaseDataEntity itself.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.cart.CartModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsNumModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface ShoppingCartMiners extends MinerFactory {

    @POST(
            uri = "/v1/cart/addtocart",
            dataType = BaseDataEntity.class
    )
    @NodeJS
    DataMiner addToCart(@Param("goodsid") String goodsId,
                        @Param("quantity") int amount,
                        @Param("blid") String blId,
                        DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/api/cart/cartlist",
            dataType = CartEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getCartList(DataMiner.DataMinerObserver observer);

    /**
     * Unlike getCartList, this takes its query entries from a caller-built ArrayMap and reads the
     * reply as NewCartEntity, the same shape settlement returns.
     */
    @GET(
            uri = "/api/cart/cartlist_new",
            dataType = NewCartEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getCartListNew(@MapParam ArrayMap<String, Object> params,
                             DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/api/cart/confirm",
            dataType = BaseDataEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner confirmOrder(@Param("goods_ids") String goodsIds,
                           DataMiner.DataMinerObserver observer);

    /**
     * Changes the quantity on one cart line by its numeric cart_id and reads back a GoodsnumEntity
     * rather than the whole cart.
     */
    @POST(
            uri = "/api/cart/editnum",
            dataType = GoodsnumEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editGoodsnum(@Param("cart_id") long cartId,
                           @Param("goods_num") int quantity,
                           DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/api/cart/edit",
            dataType = CartEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editCart(@Param("cartids") String cartids,
                       DataMiner.DataMinerObserver observer);

    /**
     * The key here is "cartids" with no underscore, as in editCart, while favoriteGoodsNew sends
     * "cart_ids"; each key must match its own endpoint, so keep the spellings as they are.
     */
    @POST(
            uri = "/api/cart/delete",
            dataType = CartEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner delCartGoods(@Param("cartids") String cartids,
                           DataMiner.DataMinerObserver observer);

    /**
     * Differs from delCartGoods by the extra is_clear integer and by a bare BaseDataEntity reply,
     * so the updated cart is not returned by this call.
     */
    @POST(
            uri = "/api/cart/delete_new",
            dataType = BaseDataEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner delCartGoodsNew(@Param("cartids") String cartids,
                              @Param("is_clear") int isClear,
                              DataMiner.DataMinerObserver observer);

    /**
     * The two addListToCart overloads reach different backends: this one posts type and list
     * strings to the /v1 path, and the ArrayMap one posts to the PHP batch path; Java picks
     * between them by argument types.
     */
    @POST(
            uri = "/v1/cart/add/list",
            dataType = BaseDataEntity.class
    )
    @NodeJS
    DataMiner addListToCart(@Param("type") String type,
                            @Param("list") String list,
                            DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/api/goods_detail/add_cart_batch",
            dataType = BaseDataEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner addListToCart(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver observer);

    /**
     * Sends cart line ids under the key "cart_ids" to the favorite-removal path on the PHP domain.
     */
    @POST(
            uri = "/api/member/favorite/remove_collect",
            dataType = BaseDataEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner favoriteGoodsNew(@Param("cart_ids") String cartids,
                           DataMiner.DataMinerObserver observer);

    /**
     * Sends one combined cartid_goodsid string and gets the cart back as CartEntity, the same
     * shape as getCartList.
     */
    @POST(
            uri = "/api/cart/changespec",
            dataType = CartEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editCartGoodsSpec(@Param("cartid_goodsid") String cartid_goodsid,
                                DataMiner.DataMinerObserver observer);

    /**
     * The lines to settle, by store, in the cart's shape (NewCartModel). cart_id is the cart ids with
     * ifcart "1", or the goods bought now with ifcart "0".
     */
    @POST(
            uri = "/v1/buy/buy_step1",
            dataType = NewCartEntity.class
    )
    @NodeJS
    DataMiner settlement(@Param("cart_id") String cartId,
                         @Param("ifcart") String ifcart,
                         DataMiner.DataMinerObserver observer);

    /**
     * Binds BaseDataEntity to CartModel so the reply of the older cart calls is typed.
     */
    class CartEntity extends BaseDataEntity<CartModel> { }

    class NewCartEntity extends BaseDataEntity<NewCartModel> { }

    class GoodsnumEntity extends BaseDataEntity<NewGoodsNumModel> { }
}
