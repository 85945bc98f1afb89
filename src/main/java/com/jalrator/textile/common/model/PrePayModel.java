package com.jalrator.textile.common.model;

import java.util.HashMap;

/**
 * Recharge pre-pay reply. It is handed on unchanged (as JSON) to the pay plugin, so it keeps every
 * field the server sends.
 */
public class PrePayModel extends HashMap<String, Object> implements BaseModel {
}
