/*
 * An empty model with no fields of its own, usable wherever a BaseModel is expected.
 */
package com.dorrodor.textile.shoppingmall.model.storenew;

import com.jalrator.textile.common.model.BaseModel;

public class StoreSearchParamNew implements BaseModel {
}
