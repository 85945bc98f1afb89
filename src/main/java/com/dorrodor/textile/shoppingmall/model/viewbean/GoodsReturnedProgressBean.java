/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.dorrodor.textile.shoppingmall.model.viewbean;

public class GoodsReturnedProgressBean {
}
