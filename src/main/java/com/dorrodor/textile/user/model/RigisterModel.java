/*
 * Empty model type with no fields, usable where a BaseModel result carries no data.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class RigisterModel implements BaseModel {
}
