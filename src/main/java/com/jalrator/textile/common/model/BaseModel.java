package com.jalrator.textile.common.model;

/**
 * Marker for the app's data models (what the data layer parses responses into).
 */
public interface BaseModel {
}
