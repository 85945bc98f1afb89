/*
 * Update check result with public String fields only; needUpdate is text, not a boolean.
 */
package com.dorrodor.textile.model;

import com.jalrator.textile.common.model.BaseModel;

public class UpdateModel implements BaseModel {

    public String needUpdate;
    public String message;
    public String apkUrl;
    public String appVersion;
    public String updateUrl;
}
