package com.jalrator.android.framework.data;

/** Replaces the envelope parsing of one miner: turns the response body into the miner's data. */
public interface JsonParser {
    Object parse(String body);
}
