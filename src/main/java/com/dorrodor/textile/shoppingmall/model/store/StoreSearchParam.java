package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.HashMap;

/**
 * 搜索参数
 */
public class StoreSearchParam implements BaseModel {
    private String keyWord;//关键词
    private HashMap<String, String> paramMap;//参数map

    public String getKeyWord() {
        // Returns null unless StringUtil.isNotEmpty accepts keyWord, so callers see null in place of a
        // rejected keyword.
        return StringUtil.isNotEmpty(keyWord) ? keyWord : null;
    }

    public HashMap<String, String> getParamMap() {
        // An empty map is reported as null too, including one that putParam created without adding
        // to it.
        return paramMap != null && paramMap.size() > 0 ? paramMap : null;
    }

    /**
     * Creates the map first, even when filterType is then rejected. A value that StringUtil.isNotEmpty
     * rejects removes the key, so passing one clears that filter.
     */
    public void putParam(String filterType, String value) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }

        if (StringUtil.isNotEmpty(filterType)) {
            if (StringUtil.isNotEmpty(value)) {
                paramMap.put(filterType, value);
            } else {
                paramMap.remove(filterType);
            }
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setParamMap(HashMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }
}
