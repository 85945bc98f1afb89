package com.dorrodor.textile.user.model.history;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An entry of the browse history.
 */
public class BrowseModel implements BaseModel {
}
