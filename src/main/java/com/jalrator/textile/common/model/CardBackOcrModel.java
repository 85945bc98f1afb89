package com.jalrator.textile.common.model;

/**
 * Payload of an OCR reply; no field of it is read yet.
 */
public class CardBackOcrModel implements BaseModel {
}
