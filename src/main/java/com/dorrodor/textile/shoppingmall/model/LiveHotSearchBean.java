package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Site info of the active live-streaming site.
 */
public class LiveHotSearchBean implements BaseModel {
}
