package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The area tree: child ids by parent id ("0" for provinces) and names by id.
 */
public class AreaBean implements BaseModel {
    public HashMap<String, ArrayList<String>> area_list;
    public HashMap<String, String> arae_name;
}
