/*
 * Mutable node of a category tree: an id, a name, a selection flag that starts false, and child
 * nodes, which may be null.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CategoryModel implements BaseModel {

    public String          gc_id;
    public String          gc_name;
    public boolean         checked = false;
    public ArrayList<CategoryModel> children;
}
